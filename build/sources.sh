#!/bin/bash
# sources.sh <src-dir> <out-dir> <list-file>
#   copies <src-dir> to <out-dir> less the folders listed in <list-file>, one a line, relative to
#   <src-dir>: the sources of the modules whose issue is still open, left out of the build until they
#   compile. The list only shrinks; when it is empty, this step and the list go.
set -euo pipefail
src=$1; out=$2; list=$3
rm -rf "$out"; mkdir -p "$out"; cp -r "$src"/. "$out"/
left=$(grep -v '^\s*$' "$list" || true)
for d in $left; do rm -rf "${out:?}/$d"; done
echo "[sources.sh] left out: ${left:-nothing}" | tr '\n' ' '; echo
