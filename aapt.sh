#!/bin/sh
# Builds the resources that Gradle's Android plugin would: unpacks the AARs that Maven copied to
# target/aars (their classes into target/classes), runs Debian's aapt once over the app's and the
# AARs' resources into target/resources.ap_, and compiles the R classes it writes.
set -e
cd "$(dirname "$0")/target"
rm -rf aar gen && mkdir -p aar gen classes
res="" packages="io.legado.app.release"
for f in aars/*.aar; do
    d=aar/$(basename "$f" .aar)
    unzip -q -o "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d classes
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
    if [ -d "$d/res" ]; then
        # aapt reads only the older forms of what aapt2 accepts.
        find "$d/res" -name '*.xml' -exec sed -i -e 's/"@id\//"@+id\//g' \
            -e 's/<id name="\([^"]*\)"\/>/<item name="\1" type="id"\/>/g' \
            -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
        res="$res -S $d/res"
    fi
done
aapt package -f -m --auto-add-overlay --non-constant-id \
    -I /usr/share/android-framework-res/framework-res.apk \
    -M ../src/main/AndroidManifest.xml -S ../src/main/res $res -A ../src/main/assets \
    -J gen --extra-packages "$packages" -F resources.ap_
javac -nowarn -d classes $(find gen -name R.java)
