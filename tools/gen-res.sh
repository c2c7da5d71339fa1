#!/usr/bin/env bash
# Unpacks the resolved AARs onto the class path, patches their res/ for Debian's aapt 1, and runs
# aapt to make R (for the app and every package whose R the code imports) and target/resources.ap_.
# Usage: gen-res.sh <basedir> <package>
set -euo pipefail
base="$1"; pkg="$2"
target="$base/target"
fw=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$fw" ]; then
    sudo_cmd=""; [ "$(id -u)" = 0 ] || sudo_cmd=sudo
    $sudo_cmd apt-get update -qq && $sudo_cmd apt-get install -y -qq aapt android-framework-res
fi
mkdir -p "$target/aars" "$target/classes" "$target/generated-sources/r"
IFS=: read -r -a aars < "$target/aars.txt" || true
keep=()
res_dirs=()
extra=(com.melletro.wanzhi.sccnra0 com.calsalix.weatherlib com.calsalix.lib_restart com.calsalix.lib_trackz com.qq.e com.umeng com.bytedance.sdk.openadsdk)
for aar in "${aars[@]}"; do
    [ -n "$aar" ] || continue
    name=$(basename "$aar" .aar)
    keep+=("$name")
    dir="$target/aars/$name"
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes"
        for jar in "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
        done
        if [ -d "$dir/res" ]; then
            # aapt 1 reads no <id name=".."/> in values, no format on a redefined android: attr,
            # and no forward @id/ reference in a layout.
            find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
                's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
                 s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g;
                 s/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="$1"/g' {} +
            find "$dir/res" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
        fi
        touch "$dir/.done"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_dirs+=(-S "$dir/res")
        extra+=("$(perl -ne 'print $1 if /package="([^"]+)"/' "$dir/AndroidManifest.xml")")
    fi
done
# Drop unpacked AARs that are no longer resolved.
for dir in "$target"/aars/*/; do
    name=$(basename "$dir")
    [[ " ${keep[*]} " == *" $name "* ]] || rm -rf "$dir"
done
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_dirs[@]}" -I "$fw" \
    -J "$target/generated-sources/r" --extra-packages "$(IFS=:; echo "${extra[*]}")" \
    -F "$target/resources.ap_"
cfg="$target/test-classes/com/android/tools"
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$pkg
PROPS
