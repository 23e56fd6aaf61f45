#!/usr/bin/env python3
"""Android build step for Maven (generate-sources): what the Android Gradle plugin would do.

Usage: android.py BASEDIR BUILD_DIR FRAMEWORK_RES_APK
- unpacks each aar named in BUILD_DIR/aars.txt: classes.jar and libs/*.jar into BUILD_DIR/classes
  (the test-only ones of test-aars.txt into BUILD_DIR/test-classes);
- rewrites the aar resources that aapt 1 cannot read (they were built by aapt2);
- runs aapt over the app's res/, assets/ and manifest and the libraries' res/, writing the app's R.java,
  R.txt and BUILD_DIR/resources.apk;
- writes each library's R with the symbols of its own R.txt and the ids of the app's R.txt;
- points Robolectric at the resource apk (com/android/tools/test_config.properties).
"""
import os, re, shutil, subprocess, sys, zipfile

base, build, framework = sys.argv[1:4]
aar_root = os.path.join(build, 'aars')
classes = os.path.join(build, 'classes')
gen = os.path.join(build, 'generated-sources', 'r')
os.makedirs(classes, exist_ok=True)



def listed(name):
    return [p for p in open(os.path.join(build, name)).read().strip().split(os.pathsep) if p]


aars = listed('aars.txt')


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', framework], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x[0-9a-f]+ android:attr/(\w+)', out))


def extract_jar(data, into=classes):
    with zipfile.ZipFile(data) as jar:
        for name in jar.namelist():
            if not name.endswith('/') and not name.startswith('META-INF/MANIFEST'):
                jar.extract(name, into)


ANDROID_ATTR = re.compile(r'android:(\w+)')


def fix_values(text, known, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    # framework attributes API 29 lacks: drop them from styleables and styles
    text = re.sub(r'\s*<attr [^>]*name="android:(\w+)"[^>]*/>',
                  lambda m: m.group(0) if m.group(1) in known else '', text)
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>.*?</item>',
                  lambda m: m.group(0) if m.group(1) in known else '', text, flags=re.S)
    text = re.sub(r'(<attr [^>]*name="android:\w+"[^>]*?)\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'(<attr )format="[^"]*"\s+(name="android:\w+")', r'\1\2', text)
    return re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), text)


def fix_xml(text, known, macros, layout):
    text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else '', text)
    if layout:
        text = text.replace('"@id/', '"@+id/')
    return re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), text)


def unpack(aar, known):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(aar_root, name)
    stamp = os.path.join(out, '.done')
    if not os.path.exists(stamp):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        res = os.path.join(out, 'res')
        if os.path.isdir(res):
            macros = {}
            for d in os.listdir(res):
                if d.startswith('values'):
                    for f in os.listdir(os.path.join(res, d)):
                        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>',
                                                 open(os.path.join(res, d, f), encoding='utf-8').read()))
            for d in os.listdir(res):
                full = os.path.join(res, d)
                v = re.search(r'-v(\d+)(-|$)', d)
                if v and int(v.group(1)) > 29:
                    shutil.rmtree(full)
                    continue
                for f in os.listdir(full):
                    if not f.endswith('.xml'):
                        continue
                    p = os.path.join(full, f)
                    text = open(p, encoding='utf-8').read()
                    text = fix_values(text, known, macros) if d.startswith('values') else \
                        fix_xml(text, known, macros, d.startswith('layout'))
                    open(p, 'w', encoding='utf-8').write(text)
        libs_dir = os.path.join(out, 'libs')
        jars = ['classes.jar'] + (['libs/' + j for j in os.listdir(libs_dir)] if os.path.isdir(libs_dir) else [])
        for jar in jars:
            if jar.endswith('.jar') and os.path.exists(os.path.join(out, jar)):
                extract_jar(os.path.join(out, jar))
        open(stamp, 'w').close()
    return out


def read_symbols(path):
    symbols = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


known = framework_attrs()
libs = [unpack(a, known) for a in aars]

manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
txt = os.path.join(build, 'r-txt')
for d in (gen, txt):
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(d)
apk = os.path.join(build, 'resources.apk')
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
       '-I', framework, '-S', os.path.join(base, 'src', 'main', 'res')]
for lib in libs:
    if os.path.isdir(os.path.join(lib, 'res')):
        cmd += ['-S', os.path.join(lib, 'res')]
assets = os.path.join(base, 'src', 'main', 'assets')
if os.path.isdir(assets):
    cmd += ['-A', assets]
cmd += ['-J', gen, '--output-text-symbols', txt, '-F', apk]
result = subprocess.run(cmd, capture_output=True, text=True)
if result.returncode:
    sys.stderr.write(result.stderr)
    sys.exit(result.returncode)

app = read_symbols(os.path.join(txt, 'R.txt'))
packages = {}
for lib in libs:
    r_txt = os.path.join(lib, 'R.txt')
    if not os.path.exists(r_txt) or not os.path.getsize(r_txt):
        continue
    package = re.search(r'package="([^"]+)"', open(os.path.join(lib, 'AndroidManifest.xml')).read()).group(1)
    packages.setdefault(package, {}).update(read_symbols(r_txt))
for package, symbols in packages.items():
    if package == 'com.ellazo.clap':
        continue
    groups = {}
    for (kind, name), (java_type, _) in sorted(symbols.items()):
        if (kind, name) in app:
            java_type, value = app[(kind, name)]
        elif java_type == 'int[]':
            value = '{ }'
        else:
            # a styleable index of a dropped android: attribute reads its twin without the prefix
            twin = app.get((kind, name.replace('_android_', '_')))
            value = twin[1] if kind == 'styleable' and twin else '0'
        groups.setdefault(kind, []).append(f'    public static final {java_type} {name} = {value};')
    folder = os.path.join(gen, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w') as out:
        out.write(f'package {package};\n\npublic final class R {{\n')
        for kind, lines in groups.items():
            out.write(f'  public static final class {kind} {{\n' + '\n'.join(lines) + '\n  }\n')
        out.write('}\n')

# test-only aars (androidx.test's monitor that Robolectric loads): classes only
for aar in listed('test-aars.txt'):
    if aar not in aars:
        with zipfile.ZipFile(aar) as z:
            extract_jar(z.open('classes.jar'), os.path.join(build, 'test-classes'))

config = os.path.join(build, 'test-classes', 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as out:
    out.write(f'android_resource_apk={os.path.abspath(apk)}\n')
