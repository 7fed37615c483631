#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that it copied to target/aars, puts their
# classes in target/classes, and has aapt make R and target/resources.ap_ from the app's and the
# AARs' resources.
set -euo pipefail
cd "$(dirname "$0")"
rm -rf target/aar target/generated-sources/r
mkdir -p target/aar target/classes target/generated-sources/r
res=(-S src/main/res)
packages=()
for aar in target/aars/*.aar; do
    dir=target/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    unzip -qo "$dir/classes.jar" -d target/classes
    if [ -d "$dir/res/values" ]; then
        # aapt v1 takes no <id name="..."/> in values files.
        sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' "$dir"/res/values*/*.xml
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
    -F target/resources.ap_ --extra-packages "$(IFS=:; echo "${packages[*]}")"
