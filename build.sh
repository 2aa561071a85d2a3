set -e
mvn test-compile dependency:copy-dependencies -DincludeArtifactIds=android-all,monitor
cd target
awk '/class [a-z]/{t=$5} /int/{printf "com.ralnerex.science14392:%s/%s = 0x%x\n",t,$4,$6}' ../src/main/java/com/ralnerex/science14392/R.java >ids
aapt2 compile --dir ../src/main/res -o res.zip
aapt2 link -I dependency/android-all-*.jar --manifest ../src/main/AndroidManifest.xml --stable-ids ids -o app.ap_ res.zip
# Robolectric needs the classes of monitor, packed in its aar.
unzip -p dependency/monitor-*.aar classes.jar | (cd test-classes && jar x)
cd ..
mvn surefire:test
