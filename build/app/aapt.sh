#!/usr/bin/env bash
# Makes R (app and library packages) and target/resources.ap_ with Debian's aapt from src/main/res and
# every library AAR's res, and the test_config.properties that Robolectric reads.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
root=$(cd "$here/../.." && pwd)
out="$here/target"
mkdir -p "$out/generated-sources/r" "$out/aar-res" "$out/test-config/com/android/tools"
args=() pkgs=()
for d in "$root"/target/aar/*/; do
  name=$(basename "$d")
  [ -d "$d/res" ] && [ -s "$d/R.txt" ] || continue
  # aapt 1 rejects <id name="x"/> in values files: rewrite it in a copy
  if [ ! -d "$out/aar-res/$name" ]; then
    cp -r "$d/res" "$out/aar-res/$name"
    grep -rl '<id name=' "$out/aar-res/$name" | xargs -r sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' || true
  fi
  args+=(-S "$out/aar-res/$name")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" \
  --extra-packages "$extra" -F "$out/resources.ap_"
cat > "$out/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.valrora.gyl
PROPS
