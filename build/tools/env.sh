# Shared settings of the tools here; sourced, not run. Needs one `mvn test` run first (AARs, R, kapt).
ROOT=$(cd "$(dirname "${BASH_SOURCE[0]}")/../.." && pwd)
W=$ROOT/build/app/target/tools            # work files
SRC=$ROOT/src/main/java
GEN=$ROOT/build/app/target/generated-sources
mkdir -p "$W"
M2=${M2:-$HOME/.m2/repository}
KV=$(sed -n 's|.*<kotlin.version>\(.*\)</kotlin.version>.*|\1|p' "$ROOT/pom.xml")
# the Kotlin compiler and what it needs to run
KCP=$M2/org/jetbrains/kotlin/kotlin-compiler/$KV/kotlin-compiler-$KV.jar:$M2/org/jetbrains/kotlin/kotlin-stdlib/$KV/kotlin-stdlib-$KV.jar:$M2/org/jetbrains/kotlin/kotlin-script-runtime/$KV/kotlin-script-runtime-$KV.jar:$(ls $M2/org/jetbrains/kotlin/kotlin-reflect/*/*.jar | tail -1):$(ls $M2/org/jetbrains/intellij/deps/trove4j/*/*.jar | head -1):$(ls $M2/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/*/*.jar | tail -1):$(ls $M2/org/jetbrains/annotations/13.0/*.jar)
# the app's compile class path, written by classpath.sh
CP=$(cat "$W/cp.txt" 2>/dev/null)
# file lists, each written to a temporary name and moved, so tools running side by side agree
find "$GEN/r" -name "*.java" > "$W/rfiles.$$" 2>/dev/null; mv "$W/rfiles.$$" "$W/rfiles"
find "$GEN/kapt/compile" \( -name "*.kt" -o -name "*.java" \) > "$W/genfiles.$$" 2>/dev/null
grep "\.java$" "$W/genfiles.$$" > "$W/genjava.$$"; mv "$W/genjava.$$" "$W/genjava"; mv "$W/genfiles.$$" "$W/genfiles"
