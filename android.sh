#!/usr/bin/env bash
# Run by Maven at generate-sources (pom.xml). Unpacks the support library's AARs (their classes
# into target/classes, the test AARs' into target/test-aar), makes R and target/resources.ap_
# with aapt, and writes the test_config.properties through which Robolectric finds the app.
set -euo pipefail
cd "$(dirname "$0")"
t=$PWD/target
rm -rf "$t/aar" "$t/test-aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/test-aar/com/android/tools" "$t/generated-sources/r"
res=() packages=()
for aar in $(tr ':' ' ' < "$t/aars-test.txt"); do
    # Folders name the group too: two AARs share the file name runtime-1.1.1.aar.
    dir=$t/aar/$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")-$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    if ! grep -qF "$aar" "$t/aars-compile.txt"; then
        unzip -qo "$dir/classes.jar" -d "$t/test-aar"
        continue
    fi
    unzip -qo "$dir/classes.jar" -d "$t/classes" -x 'META-INF/*'
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-aar/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$t/assets
android_custom_package=com.team.asusx.sensor_x_pro
EOF
