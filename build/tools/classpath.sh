#!/bin/bash
# Writes the app's compile class path (with the stand-ins' classes) for check.sh and fixpoint.sh.
. "$(dirname "$0")/env.sh"
cd "$ROOT" && mvn -q -pl build/app -am test-compile dependency:build-classpath -Dmdep.outputFile="$W/cp0.txt" -DexcludeTypes=aar >/dev/null \
  && echo "$ROOT/stubs/libs/target/classes:$(cat "$W/cp0.txt")" > "$W/cp.txt" && echo "class path in $W/cp.txt"
