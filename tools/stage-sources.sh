#!/usr/bin/env bash
# Stage the sources the build compiles: src/main/java and stubs/ of the repository ROOT, less every file that
# README.md lists between the out-of-build markers (one "- `path` — reason" line each), into OUT.
# usage: stage-sources.sh ROOT OUT
set -euo pipefail
root=$(realpath "$1") out=$(realpath -m "$2")
rm -rf "$out"; mkdir -p "$out"
list=$(sed -n '/<!-- out-of-build: begin -->/,/<!-- out-of-build: end -->/p' "$root/README.md" | sed -n 's/^- `\([^`]*\)`.*/\1/p')
for dir in src/main/java stubs; do
  [ -d "$root/$dir" ] || continue
  (cd "$root/$dir" && find . -type f \( -name '*.java' -o -name '*.kt' \) -printf '%P\n') | while read -r f; do
    grep -qxF "$dir/$f" <<<"$list" && continue
    mkdir -p "$out/$(dirname "$f")"
    cp "$root/$dir/$f" "$out/$f"
  done
done
echo "stage-sources: $(find "$out" -type f | wc -l) files staged, $(grep -c . <<<"$list" || true) left out"
