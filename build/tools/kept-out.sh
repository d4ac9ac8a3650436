#!/bin/bash
# Prints, one absolute path a line, the files build/sources-excluded.txt keeps out for good (the
# block between "# Out for good" and "# Not built yet").
. "$(dirname "$0")/env.sh"
sed -n '/^# Out for good/,/^# Not built yet/p' "$ROOT/build/sources-excluded.txt" | grep -v "^#" | sed "s|^|$SRC/|"
