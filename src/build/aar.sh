#!/bin/bash
# Run by maven-antrun-plugin (phase generate-sources) from ${basedir}.
# In: target/aar/*.aar (compile/runtime scope) and target/test-aar/*.aar (test scope), copied there by maven-dependency-plugin.
# Out: target/resources.ap_ (resources and assets, for Robolectric), target/generated-sources/r (R.java of the app
#      and of every library), library classes in target/classes (test-scope ones in target/test-classes).
set -euo pipefail
shopt -s nullglob
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
GEN=target/generated-sources/r
rm -rf $GEN target/ids && mkdir -p $GEN target/ids/values target/classes target/test-classes

# 1. explode each AAR into a folder of its own; put its classes on the class path
for f in target/aar/*.aar target/test-aar/*.aar; do
  d=${f%.aar}; rm -rf $d; unzip -qo $f -d $d
  case $f in target/test-aar/*) out=target/test-classes ;; *) out=target/classes ;; esac
  for j in $d/classes.jar $d/libs/*.jar; do unzip -qo $j -d $out; done
done

# 2. make AAPT2-compiled library resources acceptable to aapt v1
#    <id name="x"/> -> <item type="id" name="x"/>;  no format= on android: attrs inside declare-styleable;
#    every @+id declared up front (aapt v1 rejects forward references such as @id/x before android:id="@+id/x")
sed -i -E 's/<id name=/<item type="id" name=/; s/<attr format="[a-z|]+" name="android:/<attr name="android:/g' \
  target/aar/*/res/values*/*.xml
{ echo '<resources>'
  grep -rhoE '@\+id/\w+' target/aar/*/res src/main/res | sort -u | sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#'
  echo '</resources>'; } > target/ids/values/ids.xml
#    attr ids in name order, as aapt2 gives them, so that styleable indexes match the libraries' R (aapt v1 would
#    number attrs in the order it meets them)
cat target/aar/*/R.txt | awk '$2 == "attr" { print $3 }' | LC_ALL=C sort -u |
  awk 'BEGIN { print "<resources>" } { printf "<public type=\"attr\" name=\"%s\" id=\"0x7f01%04x\"/>\n", $0, NR - 1 }
    END { print "</resources>" }' > target/ids/values/public.xml

# 3. link: app resources first (they win), then each library's; the app's R.java and R.txt; the assets
S=(); for r in target/aar/*/res; do S+=(-S $r); done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" -S target/ids \
  -A src/main/assets -I $FRAMEWORK -J $GEN --output-text-symbols target -F target/resources.ap_

# 4. each library's R.java, holding only the symbols in its own R.txt, with the app's final ids (as AGP does)
for t in target/aar/*/R.txt; do
  [ -s $t ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $(dirname $t)/AndroidManifest.xml | head -1)
  mkdir -p $GEN/${pkg//.//}
  awk -v pkg=$pkg 'FNR == NR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3] = v; next }
    ($2 " " $3) in val && !seen[$2 " " $3]++ { body[$2] = body[$2] "    public static final " $1 " " $3 " = " val[$2 " " $3] ";\n" }
    END { print "package " pkg ";\npublic final class R {"; for (k in body) print "  public static final class " k " {\n" body[k] "  }"; print "}" }' \
    target/R.txt $t > $GEN/${pkg//.//}/R.java
done
