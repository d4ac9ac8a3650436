#!/bin/bash
# Finds the files of src/main/java that compile together: starts from all of them, drops every
# file with a compiler error (kotlinc, then javac), and repeats until none is left; then writes
# build/sources-excluded.txt from the result (see mkexcl.py). Takes some minutes.
. "$(dirname "$0")/env.sh"
# RESUME=1 goes on from the set of the last run (build/app/target/tools/cur.txt)
[ "$RESUME" = 1 ] || find "$SRC" -name "*.kt" -o -name "*.java" | grep -vxFf <("$(dirname "$0")/kept-out.sh") > "$W/cur.txt"
for i in $(seq 1 40); do
  rm -rf "$W/out"; "$(dirname "$0")/compile.sh" "$W/cur.txt" "$W/out" "$W/k$i.log"
  grep -E "^[^ /][^ ]*\.(kt|java):[0-9]+:[0-9]+: error" "$W/k$i.log" | cut -d: -f1 | sort -u | sed "s|^|$SRC/|" > "$W/bad.txt"
  if [ ! -s "$W/bad.txt" ]; then
    grep -q "error:" "$W/k$i.log" && { echo "kotlinc failed outside the sources:"; tail -20 "$W/k$i.log"; exit 1; }
    grep "\.java$" "$W/cur.txt" > "$W/j.txt"; rm -rf "$W/jout"
    javac -nowarn -proc:none -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW -encoding UTF-8 -cp "$CP:$W/out" -d "$W/jout" \
      @"$W/j.txt" @"$W/rfiles" @"$W/genjava" > "$W/j$i.log" 2>&1
    grep -E "^[^ ]+\.java:[0-9]+: error" "$W/j$i.log" | cut -d: -f1 | sort -u | grep -xFf "$W/cur.txt" > "$W/bad.txt"
    # errors only in generated files (kapt output of an older build): run mvn test first
    if [ ! -s "$W/bad.txt" ] && grep -qE "\.java:[0-9]+: error" "$W/j$i.log"; then
      echo "javac failed in generated files (run mvn test, then this again):"; grep -E "\.java:[0-9]+: error" "$W/j$i.log" | head; exit 1
    fi
    echo "round $i: javac, $(wc -l < "$W/bad.txt") files with errors"
    [ -s "$W/bad.txt" ] || { cp "$W/cur.txt" "$W/ok.txt"; python3 "$(dirname "$0")/mkexcl.py" "$W/ok.txt"; exit 0; }
  else echo "round $i: kotlinc, $(wc -l < "$W/bad.txt") files with errors"; fi
  grep -vxFf "$W/bad.txt" "$W/cur.txt" > "$W/next.txt"; mv "$W/next.txt" "$W/cur.txt"
done
