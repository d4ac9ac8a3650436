#!/bin/bash
# check.sh FILE...: compiles the files in the build plus FILE... and prints the errors in FILE...
. "$(dirname "$0")/env.sh"
T=$(mktemp -d "$W/chk.XXXX")
(cd "$SRC" && for f in "$@"; do realpath "$f"; done) > "$T/mine.txt"
(cd "$ROOT/build/app/target/app-src" && find . -name "*.kt" -o -name "*.java" | sed "s|^\./|$SRC/|") | sort -u - "$T/mine.txt" > "$T/list.txt"
"$(dirname "$0")/compile.sh" "$T/list.txt" "$T/out" "$T/k.log"
grep -E "^[^ ]+\.(kt|java):[0-9]+:[0-9]+: error" "$T/k.log" | sed "s|^|$SRC/|" > "$T/kerr.txt"
grep -F -f "$T/mine.txt" "$T/kerr.txt" | sed "s|^$SRC/||"
if [ ! -s "$T/kerr.txt" ]; then
  grep "\.java$" "$T/list.txt" > "$T/j.txt"
  javac -nowarn -proc:none -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW -encoding UTF-8 -cp "$CP:$T/out" -d "$T/jout" \
    @"$T/j.txt" @"$W/rfiles" @"$W/genjava" > "$T/j.log" 2>&1
  grep -F -f "$T/mine.txt" "$T/j.log" | grep error | sed "s|^$SRC/||"
  echo "(kotlin clean; javac errors elsewhere: $(grep -E '\.java:[0-9]+: error' "$T/j.log" | grep -v -F -f "$T/mine.txt" | wc -l))"
else echo "(kotlin errors elsewhere: $(grep -v -F -f "$T/mine.txt" "$T/kerr.txt" | wc -l))"; fi
rm -rf "$T"
