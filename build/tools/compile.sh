#!/bin/bash
# compile.sh LIST OUTDIR LOG: kotlinc over the sources in LIST (Kotlin and Java) plus R and the
# kapt output of the last Maven build, classes to OUTDIR, messages to LOG.
. "$(dirname "$0")/env.sh"
cd "$SRC" && java -Xmx${KOTLINC_HEAP:-3g} -Xss8m -cp "$KCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -cp "$CP" \
  -jvm-target 17 -d "$2" -nowarn -Xnullability-annotations=@android.annotation:warn @"$1" @"$W/rfiles" @"$W/genfiles" > "$3" 2>&1
