#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (target/aar, target/aar-test), puts their classes on the class path
# (target/classes, target/test-classes) and links their resources with the app's through Debian's aapt,
# which writes R for every package and the resource apk that Robolectric loads.
set -euo pipefail
target=$1
framework=$2
base=$(cd "$target/.." && pwd)

unpack() { # $1: folder of AARs, $2: classes folder
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    if [ ! -e "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ] || [ "$0" -nt "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      # Debian's aapt (framework API 29) knows no android:lStar and no <id name=...> in values.
      if [ -d "$dir/res" ]; then
        find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i \
          -e 's/android:lStar/android_lStar/g' -e 's/<attr name="android_lStar"\/>/<attr name="android_lStar" format="float"\/>/g' \
          -e 's/<id name=/<item type="id" name=/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g'
        find "$dir/res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -E 's/ android:lStar="[^"]*"//g'
      fi
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -e "$jar" ] || continue
        unzip -q -o "$jar" -x 'META-INF/*' -d "$2" || [ $? -eq 11 ]
        # Kotlin finds a library's top-level functions (androidx.core.view.isGone ...) through its .kotlin_module.
        unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$2" 2>/dev/null || true
      done
      touch "$dir/.done"
    fi
  done
}

unpack "$target/aar" "$target/classes"
unpack "$target/aar-test" "$target/test-classes"

args=()
packages=()
for dir in "$target"/aar/*/; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(IFS=:; echo "com.norroza.hutou:com.dorlarex.libui:com.kwad.sdk:com.bytedance.sdk.openadsdk:com.bytedance.applog:${packages[*]}")

# com.dorlarex.touping.R keeps fixed ids, pinned in res/values/public.xml. aapt wants its first type slot to hold attr or
# nothing, so each other type in the table is pinned after those, by one of its names, in target/res-pins.
pins=()
if [ -f "$base/src/main/res/values/public.xml" ]; then
  mkdir -p "$target/res-pins/values"
  python3 - "$base/src/main/res/values/public.xml" "$target/res-pins/values/public_types.xml" "$base/src/main/res" "${args[@]}" <<'PY'
import os, re, sys
public, out, dirs = sys.argv[1], sys.argv[2], [d for d in sys.argv[3:] if d != '-S']
text = open(public).read()
pinned = set(re.findall(r'<public type="(\w+)"', text))
next_id = max(int(t, 16) for t in re.findall(r'id="0x7f([0-9a-f]{2})', text)) + 1
names = {}
for d in dirs:
    for sub in sorted(os.listdir(d)):
        kind = sub.split('-')[0]
        if kind != 'values':
            for f in sorted(os.listdir(os.path.join(d, sub))):
                names.setdefault(kind, f.split('.')[0])
            continue
        for f in sorted(os.listdir(os.path.join(d, sub))):
            values = open(os.path.join(d, sub, f), encoding='utf-8').read()
            for tag, name in re.findall(r'<(dimen|bool|integer|fraction|plurals|array|string-array|integer-array)\s+name="([^"]+)"', values):
                names.setdefault('array' if tag.endswith('array') else tag, name)
            for a, b in re.findall(r'<item\s+(?:type="(\w+)"\s+name="([^"]+)"|name="[^"]+"\s+type="\w+")', values):
                if a: names.setdefault(a, b)
lines = []
for kind in sorted(names):
    if kind not in pinned and kind != 'attr':
        lines.append('    <public type="%s" name="%s" id="0x7f%02x0000"/>' % (kind, names[kind], next_id))
        next_id += 1
open(out, 'w').write('<resources>\n' + '\n'.join(lines) + '\n</resources>\n')
PY
  pins=(-S "$target/res-pins")
fi

mkdir -p "$target/generated-sources/r"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${args[@]}" "${pins[@]}" "${assets[@]}" \
  -I "$framework" -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/app.ap_"
