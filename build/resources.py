#!/usr/bin/env python3
"""Resources step, run by Maven (generate-sources) after build/ExtractAars.java:
    python3 build/resources.py <basedir> <target dir>

1. Filters each AAR's res (<target>/aar/<name>/res) into <target>/aar-res/<name> so that Debian's aapt v1 with the
   API-29 framework compiles it, and stages the app's src/main/res the same way into <target>/app-res (res/navigation
   becomes res/xml plus an alias <item type="navigation">). What the filter changes or drops: <target>/res-filter.log.
2. Merges src/main/AndroidManifest.xml with the AARs' manifests into <target>/AndroidManifest.xml.
3. Runs aapt package (app res first, then each AAR's) into <target>/resources.apk, with a generated
   <target>/app-res/values/public.xml that pins every resource named in the committed R.java to its committed id.
   aapt v1 insists on attr being type 0x01 while R.java has anim=0x7f01, attr=0x7f04: public.xml trades the two type
   bytes, and the two types are swapped back in resources.arsc and in every compiled XML of the apk afterwards.
   All other resources are pinned too, to ids R.java does not use, so no library resource takes an id of R.java.
4. Writes the R classes of every AAR package (its R.txt names, final ids) and com.connectsdk.R / com.cysanix.wst.R
   (whole table) into <target>/generated-sources/r; fails when an id of the committed R.java would differ.
   Logs: <target>/res-r.log (library R names not in the table, put-back styleable attrs), <target>/res-absent.txt
   (names of the committed R.java that no resource defines yet).
5. Writes com/android/tools/test_config.properties into <target>/test-classes for Robolectric.
Skips all of it when no input changed since the last run.
"""
import hashlib, os, re, shutil, struct, subprocess, sys, time, zipfile

AAPT = "/usr/bin/aapt"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PKG = "io.velbetia.worldsnookertour"
WHOLE_TABLE_PKGS = ("com.connectsdk", "com.cysanix.wst")
# Framework attrs newer than the API-29 framework that the filter drops, with their real ids (API 31+), put back
# into the styleables of the generated R classes (androidx.core reads ColorStateListItem_android_lStar on SDK 31+).
NEW_ANDROID_ATTRS = {"lStar": 0x01010647}
# The types whose ids aapt v1 cannot give as R.java has them: pinned traded, swapped back in the apk.
SWAP_A, SWAP_B = 0x01, 0x04   # anim, attr in R.java
TYPE_ORDER_FREE = [0x02, 0x03, 0x0c, 0x0e, 0x12, 0x16] + list(range(0x18, 0x40))

base, target = os.path.abspath(sys.argv[1]), os.path.abspath(sys.argv[2])
APP_RES = os.path.join(base, "src/main/res")
APP_MANIFEST = os.path.join(base, "src/main/AndroidManifest.xml")
APP_R = os.path.join(base, "src/main/java", *APP_PKG.split("."), "R.java")
AARS = os.path.join(target, "aar")
AAR_RES = os.path.join(target, "aar-res")
STAGED = os.path.join(target, "app-res")
MERGED_MANIFEST = os.path.join(target, "AndroidManifest.xml")
APK = os.path.join(target, "resources.apk")
R_OUT = os.path.join(target, "generated-sources", "r")
WORK = os.path.join(target, "res-work")
TEST_CONFIG = os.path.join(target, "test-classes", "com", "android", "tools", "test_config.properties")
STAMP = os.path.join(target, "resources.stamp")
LOG = os.path.join(target, "res-filter.log")
T0 = time.time()
ANDROID_NS = "http://schemas.android.com/apk/res/android"
TOOLS_NS = "http://schemas.android.com/tools"
AAPT_NS = "http://schemas.android.com/aapt"
APP_NS = "http://schemas.android.com/apk/res-auto"


def die(msg):
    sys.stderr.write("\n[resources] ERROR: " + msg.rstrip() + "\n\n")
    sys.exit(1)


def say(msg):
    print(f"[resources] {msg} ({time.time() - T0:.1f} s)")


def read(path):
    with open(path, encoding="utf-8") as f:
        return f.read()


def write_if_changed(path, text):
    if os.path.exists(path) and read(path) == text:
        return
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)


def tree_signature(root):
    h = hashlib.sha1()
    if os.path.isdir(root):
        for d, dirs, files in os.walk(root):
            dirs.sort()
            for f in sorted(files):
                p = os.path.join(d, f)
                st = os.stat(p)
                h.update(f"{os.path.relpath(p, root)}|{st.st_size}|{st.st_mtime_ns}\n".encode())
    return h.hexdigest()


def file_signature(path):
    if not os.path.exists(path):
        return "-"
    st = os.stat(path)
    return f"{st.st_size}|{st.st_mtime_ns}"


# ---------------------------------------------------------------------------------------------------------------
# Framework symbols (API 29): what aapt v1 can resolve under @android: / ?android:
# ---------------------------------------------------------------------------------------------------------------
def framework_symbols():
    cache = os.path.join(WORK, "framework-public.txt")
    if not os.path.exists(cache) or os.path.getmtime(cache) < os.path.getmtime(FRAMEWORK):
        out = subprocess.run([AAPT, "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
        lines = []
        for m in re.finditer(r"spec resource 0x([0-9a-f]{8}) android:(\w+)/(\S+): flags=0x40000000", out):
            lines.append(f"{m.group(2)} {m.group(3)} {m.group(1)}")
        os.makedirs(WORK, exist_ok=True)
        write_if_changed(cache, "\n".join(lines) + "\n")
    syms = {}
    for line in read(cache).split("\n"):
        if line:
            t, n, _ = line.split()
            syms.setdefault(t, set()).add(n)
    return syms


# ---------------------------------------------------------------------------------------------------------------
# Filter: aapt2-era syntax and API 30+ names -> what aapt v1 (API 29 framework) compiles
# ---------------------------------------------------------------------------------------------------------------
# Framework attrs of API 30+ that the app's own res may use (and that are dropped there); in the AARs' res every
# framework attr the API-29 framework lacks is dropped, in the app's res any other one stays an aapt error (a typo).
NEWER_ANDROID_ATTRS = re.compile(r"lStar|windowSplashScreen\w*|windowBackgroundBlurRadius|windowBlurBehind\w*|"
                                 r"enableOnBackInvokedCallback|windowOptOutEdgeToEdgeEnforcement|lineBreak\w*Style|"
                                 r"fontProviderSystemFontFamily")


def keep_lines(m):
    """what replaces a dropped piece of XML: its line breaks, so that aapt's line numbers stay those of the source"""
    return "\n" * m.group(0).count("\n")


class Filter:
    def __init__(self, fw, strict=False):
        self.fw = fw
        self.attrs = fw.get("attr", set())
        self.strict = strict
        self.log = []

    def note(self, path, what):
        self.log.append(f"{path}: {what}")

    def system_color(self, name):
        # @android:color/system_<palette>_<tone> (API 31 dynamic colours): a fixed grey of the same tone.
        m = re.search(r"_(\d+)$", name)
        tone = int(m.group(1)) if m else 500
        v = max(0, min(255, round(255 * (1000 - tone) / 1000)))
        return f"#FF{v:02X}{v:02X}{v:02X}"

    def android_refs(self, text, path):
        def sub_color(m):
            self.note(path, f"@android:color/{m.group(1)} -> fixed colour")
            return self.system_color(m.group(1))
        text = re.sub(r"@android:color/(system_\w+)", sub_color, text)
        return text

    def unknown_android_attr(self, name):
        if name in self.attrs:
            return False
        return not self.strict or NEWER_ANDROID_ATTRS.fullmatch(name) is not None

    def values(self, text, path, macros):
        # <id name="x"/> -> <item type="id" name="x"/>
        text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
        text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
        # <macro>s: inlined at their @macro/ uses, then removed
        if "<macro" in text:
            text = re.sub(r"\s*<macro\s+name=\"[^\"]+\"\s*>[^<]*</macro>", keep_lines, text)
        if "@macro/" in text:
            def sub_macro(m):
                seen = 0
                v = m.group(0)
                while v.startswith("@macro/") and seen < 10:
                    v = macros.get(v[len("@macro/"):], v)
                    seen += 1
                if v.startswith("@macro/"):
                    die(f"{path}: unknown macro {v}")
                return v
            text = re.sub(r"@macro/[\w.]+", sub_macro, text)
        # format= on <attr name="android:..."> (declared in a styleable: only a use of the framework attr)
        def sub_fmt(m):
            tag = m.group(0)
            if re.search(r"\bname=\"android:", tag):
                tag = re.sub(r"\s+format=\"[^\"]*\"", "", tag)
            return tag
        text = re.sub(r"<attr\b[^>]*>", sub_fmt, text)
        # percent dimens -> fractions
        def sub_pct(m):
            self.note(path, f"dimen {m.group(1)} {m.group(2)} -> fraction")
            return f'<item type="dimen" name="{m.group(1)}" format="fraction">{m.group(2)}</item>'
        text = re.sub(r"<dimen\s+name=\"([^\"]+)\"\s*>\s*([-\d.]+%p?)\s*</dimen>", sub_pct, text)
        # style items / styleable uses of framework attrs the API-29 framework lacks
        def sub_item(m):
            if self.unknown_android_attr(m.group(2)):
                self.note(path, f"dropped <item name=\"android:{m.group(2)}\">")
                return keep_lines(m)
            return m.group(0)
        text = re.sub(r"(\s*)<item\s+name=\"android:(\w+)\"[^>]*?(?:/>|>.*?</item>)", sub_item, text, flags=re.S)
        def sub_attr(m):
            if self.unknown_android_attr(m.group(1)):
                self.note(path, f"dropped <attr name=\"android:{m.group(1)}\"> (styleable use)")
                return keep_lines(m)
            return m.group(0)
        text = re.sub(r"\s*<attr\s+name=\"android:(\w+)\"\s*(?:/>|>\s*</attr>)", sub_attr, text)
        return self.android_refs(text, path)

    def xml(self, text, path, macros):
        # forward references to ids: declare them where used
        text = re.sub(r"=\"@id/", "=\"@+id/", text)
        # framework attributes the API-29 framework lacks
        def sub_attr(m):
            if self.unknown_android_attr(m.group(1)):
                self.note(path, f"dropped attribute android:{m.group(1)}")
                return keep_lines(m)
            return m.group(0)
        text = re.sub(r"\s+android:(\w+)=\"[^\"]*\"", sub_attr, text)
        if "@macro/" in text:
            text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        return self.android_refs(text, path)

    def inline_xml(self, text, rel, label):
        """<aapt:attr> inline resources -> files of their own (aapt v1 would make unpinnable names of them).
        Returns (text, [(rel path, text)])."""
        import xml.etree.ElementTree as ET
        for pfx, uri in (("android", ANDROID_NS), ("aapt", AAPT_NS), ("tools", TOOLS_NS), ("app", APP_NS)):
            ET.register_namespace(pfx, uri)
        folder, fname = os.path.split(rel)
        base_name = os.path.splitext(fname)[0]
        extracted = []
        counter = [0]

        def walk(root):
            for parent in list(root.iter()):
                for child in list(parent):
                    if child.tag != "{%s}attr" % AAPT_NS:
                        continue
                    attr = child.get("name")
                    inner = [c for c in child if isinstance(c.tag, str)]
                    parent.remove(child)
                    if len(inner) != 1 or not attr.startswith("android:"):
                        die(f"{label}/{rel}: <aapt:attr name=\"{attr}\"> not understood")
                    typ = "animator" if attr.endswith("animation") else "drawable"
                    name = f"{base_name}__{counter[0]}"
                    counter[0] += 1
                    parent.set("{%s}%s" % (ANDROID_NS, attr[len("android:"):]), f"@{typ}/{name}")
                    walk(inner[0])
                    sub_folder = folder.replace(folder.split("-")[0], typ, 1)
                    extracted.append((os.path.join(sub_folder, name + ".xml"),
                                      '<?xml version="1.0" encoding="utf-8"?>\n' + ET.tostring(inner[0], encoding="unicode")))
                    self.note(f"{label}/{rel}", f"inline <aapt:attr name=\"{attr}\"> -> @{typ}/{name}")
        root = ET.fromstring(text.encode("utf-8"))
        walk(root)
        return '<?xml version="1.0" encoding="utf-8"?>\n' + ET.tostring(root, encoding="unicode"), extracted

    def tree(self, src, dst, label, extra=None):
        """Filter res tree src into dst (fresh). extra(rel, text) may rename/rewrite; returns None to keep."""
        macros = {}
        for d in os.listdir(src) if os.path.isdir(src) else []:
            if d.startswith("values"):
                for f in os.listdir(os.path.join(src, d)):
                    if f.endswith(".xml"):
                        for m in re.finditer(r"<macro\s+name=\"([^\"]+)\"\s*>([^<]*)</macro>", read(os.path.join(src, d, f))):
                            macros[m.group(1)] = m.group(2).strip()
        for d, dirs, files in os.walk(src):
            dirs.sort()
            for f in sorted(files):
                p = os.path.join(d, f)
                rel = os.path.relpath(p, src)
                folder = rel.split(os.sep)[0]
                if extra:
                    r = extra(rel)
                    if r is None:
                        continue
                    rel = r
                out = os.path.join(dst, rel)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                if f.endswith(".xml") and not folder.startswith("raw"):
                    text = read(p)
                    if folder.startswith("values"):
                        text = self.values(text, f"{label}/{rel}", macros)
                    else:
                        text = self.xml(text, f"{label}/{rel}", macros)
                        if "aapt:attr" in text:
                            text, more = self.inline_xml(text, rel, label)
                            for r2, t2 in more:
                                os.makedirs(os.path.dirname(os.path.join(dst, r2)), exist_ok=True)
                                with open(os.path.join(dst, r2), "w", encoding="utf-8") as fo:
                                    fo.write(t2)
                    with open(out, "w", encoding="utf-8") as fo:
                        fo.write(text)
                else:
                    shutil.copyfile(p, out)


# ---------------------------------------------------------------------------------------------------------------
# Manifest merge (the AARs' uses-permission, permission and application components, ${applicationId})
# ---------------------------------------------------------------------------------------------------------------


def merge_manifest(aar_dirs):
    import xml.etree.ElementTree as ET
    ET.register_namespace("android", ANDROID_NS)
    ET.register_namespace("tools", TOOLS_NS)
    A = "{%s}" % ANDROID_NS
    T = "{%s}" % TOOLS_NS
    if not os.path.exists(APP_MANIFEST):
        die(f"{APP_MANIFEST} is missing")
    app = ET.parse(APP_MANIFEST).getroot()
    pkg = app.get("package")
    application = app.find("application")
    if application is None:
        application = ET.SubElement(app, "application")

    def key(e):
        return (e.tag, e.get(A + "name"))
    removed = {key(e) for e in application if e.get(T + "node") == "remove"}
    have_top = {key(e) for e in app if e.tag in ("uses-permission", "permission", "uses-feature")}
    children = {key(e): e for e in application}
    for d in aar_dirs:
        mf = os.path.join(d, "AndroidManifest.xml")
        if not os.path.exists(mf):
            continue
        lib = ET.fromstring(read(mf).replace("${applicationId}", pkg))
        for e in lib:
            if e.tag in ("uses-permission", "permission", "uses-feature") and key(e) not in have_top:
                if e.tag == "uses-permission" and e.get(A + "maxSdkVersion"):
                    continue
                app.insert(list(app).index(application), e)
                have_top.add(key(e))
        la = lib.find("application")
        if la is None:
            continue
        for k, v in la.attrib.items():
            if k.startswith(A) and k not in application.attrib:
                application.set(k, v)
        for e in la:
            k = key(e)
            if k in removed:
                continue
            if k in children:
                have = {key(c) for c in children[k]}
                for c in e:
                    if key(c) not in have:
                        children[k].append(c)
            else:
                application.append(e)
                children[k] = e
    for e in app.iter():
        for k in [k for k in e.attrib if k.startswith(T)]:
            del e.attrib[k]
    for e in list(application):
        if e.get(T + "node") == "remove":
            application.remove(e)
    ET.indent(app)
    write_if_changed(MERGED_MANIFEST, '<?xml version="1.0" encoding="utf-8"?>\n' + ET.tostring(app, encoding="unicode") + "\n")
    return pkg


# ---------------------------------------------------------------------------------------------------------------
# R.java (committed) and R.txt
# ---------------------------------------------------------------------------------------------------------------
def parse_committed_r():
    text = read(APP_R)
    ids, styleables, indices = {}, {}, {}
    for cls, body in re.findall(r"public static final class (\w+) \{(.*?)\n\t\}", text, re.S):
        if cls == "styleable":
            for name, vals in re.findall(r"int\[\]\s*(\w+)\s*=\s*new int\[\]\s*\{([^}]*)\}", body):
                styleables[name] = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", vals)]
            for name, v in re.findall(r"int\s+(\w+)\s*=\s*(\d+)\s*;", body):
                indices[name] = int(v)
        else:
            for name, v in re.findall(r"int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+)\s*;", body):
                ids[(cls, name)] = int(v, 16)
    # the attrs of the committed styleables keep the ids the arrays hold (R.attr does not list all of them)
    for s, arr in styleables.items():
        for name, i in indices.items():
            if name.startswith(s + "_") and i < len(arr) and not name[len(s) + 1:].startswith("android_"):
                ids.setdefault(("attr", name[len(s) + 1:]), arr[i])
    return ids, styleables, indices


def parse_rtxt(path):
    """[(kind, type, name, value)]"""
    out = []
    for line in read(path).split("\n"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            out.append((parts[0], parts[1], parts[2], parts[3].strip()))
    return out


def swap_id(v):
    hi = v >> 16
    if hi == 0x7f00 | SWAP_A:
        return (0x7f00 | SWAP_B) << 16 | (v & 0xffff)
    if hi == 0x7f00 | SWAP_B:
        return (0x7f00 | SWAP_A) << 16 | (v & 0xffff)
    return v


# ---------------------------------------------------------------------------------------------------------------
# Binary patch: swap type ids SWAP_A <-> SWAP_B in resources.arsc and compiled XML
# ---------------------------------------------------------------------------------------------------------------
REF_TYPES = (0x01, 0x02, 0x07, 0x08)


def patch_value(buf, off):
    # Res_value: u16 size, u8 res0, u8 dataType, u32 data
    if buf[off + 3] in REF_TYPES:
        d = struct.unpack_from("<I", buf, off + 4)[0]
        struct.pack_into("<I", buf, off + 4, swap_id(d))


def patch_arsc(data):
    buf = bytearray(data)
    typ, hsize, size = struct.unpack_from("<HHI", buf, 0)
    assert typ == 0x0002, "not a resource table"
    out = bytearray(buf[:hsize])
    pos = hsize
    while pos < size:
        ctype, chs, csize = struct.unpack_from("<HHI", buf, pos)
        chunk = bytearray(buf[pos:pos + csize])
        if ctype == 0x0200:
            chunk = patch_package(chunk)
        out += chunk
        pos += csize
    return bytes(out)


def patch_package(pk):
    ctype, hs, size = struct.unpack_from("<HHI", pk, 0)
    pkg_id = struct.unpack_from("<I", pk, 8)[0]
    type_strings = struct.unpack_from("<I", pk, 8 + 4 + 256)[0]
    if pkg_id != 0x7f:
        return pk
    head = bytearray(pk[:hs])
    pos = hs
    pools, typed = [], []
    while pos < size:
        ctype, chs, csize = struct.unpack_from("<HHI", pk, pos)
        chunk = bytearray(pk[pos:pos + csize])
        if ctype == 0x0001:
            if pos == type_strings:
                # swap the names at index SWAP_A-1 and SWAP_B-1 (offset table)
                a, b = 28 + 4 * (SWAP_A - 1), 28 + 4 * (SWAP_B - 1)
                oa, ob = struct.unpack_from("<I", chunk, a)[0], struct.unpack_from("<I", chunk, b)[0]
                struct.pack_into("<I", chunk, a, ob)
                struct.pack_into("<I", chunk, b, oa)
            pools.append(chunk)
        elif ctype in (0x0202, 0x0201):
            tid = chunk[8]
            ntid = SWAP_B if tid == SWAP_A else SWAP_A if tid == SWAP_B else tid
            chunk[8] = ntid
            if ctype == 0x0201:
                patch_type_chunk(chunk, chs)
            typed.append((ntid, len(typed), chunk))
        else:
            typed.append((0x100, len(typed), chunk))
        pos += csize
    typed.sort(key=lambda t: (t[0], t[1]))
    out = head
    for c in pools:
        out += c
    for _, _, c in typed:
        out += c
    return out


def patch_type_chunk(c, hs):
    flags = c[9]
    entry_count, entries_start = struct.unpack_from("<II", c, 12)
    if flags & 0x03:
        raise SystemExit("[resources] ERROR: sparse/offset16 type chunk: not expected from aapt v1")
    for i in range(entry_count):
        off = struct.unpack_from("<I", c, hs + 4 * i)[0]
        if off == 0xFFFFFFFF:
            continue
        e = entries_start + off
        esize, eflags = struct.unpack_from("<HH", c, e)
        if eflags & 0x0001:
            parent, count = struct.unpack_from("<II", c, e + 8)
            struct.pack_into("<I", c, e + 8, swap_id(parent))
            m = e + esize
            for _ in range(count):
                name = struct.unpack_from("<I", c, m)[0]
                struct.pack_into("<I", c, m, swap_id(name))
                patch_value(c, m + 4)
                m += 12
        else:
            patch_value(c, e + esize)


def patch_xml(data):
    buf = bytearray(data)
    typ, hs, size = struct.unpack_from("<HHI", buf, 0)
    if typ != 0x0003:
        return data
    pos = hs
    while pos < size:
        ctype, chs, csize = struct.unpack_from("<HHI", buf, pos)
        if ctype == 0x0180:
            for i in range((csize - chs) // 4):
                o = pos + chs + 4 * i
                struct.pack_into("<I", buf, o, swap_id(struct.unpack_from("<I", buf, o)[0]))
        elif ctype == 0x0102:
            ext = pos + chs
            astart, asize, acount = struct.unpack_from("<HHH", buf, ext + 8)
            for i in range(acount):
                patch_value(buf, ext + astart + asize * i + 12)
        elif ctype == 0x0104:
            patch_value(buf, pos + chs + 4)
        pos += csize
    return bytes(buf)


def patch_apk(src, dst):
    with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dst + ".tmp", "w") as zout:
        for info in zin.infolist():
            data = zin.read(info.filename)
            if info.filename == "resources.arsc":
                data = patch_arsc(data)
            elif info.filename.endswith(".xml") and not info.filename.startswith("res/raw"):
                data = patch_xml(data)
            zout.writestr(info, data, compress_type=info.compress_type)
    os.replace(dst + ".tmp", dst)


# ---------------------------------------------------------------------------------------------------------------
# aapt
# ---------------------------------------------------------------------------------------------------------------
def run_aapt(res_dirs, apk, gen):
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = [AAPT, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", MERGED_MANIFEST]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(os.path.dirname(APP_RES), "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "-F", apk, "-J", gen, "--output-text-symbols", gen]
    p = subprocess.run(cmd, capture_output=True, text=True)
    out = re.sub(r"\n\s*\n", "\n", p.stdout + p.stderr)
    out = re.sub(re.escape(STAGED) + r"/(?!values/(?:public|generated_ids|navigation_graphs)\.xml)", APP_RES + "/", out)
    return p.returncode, out


def dump_names(apk):
    """{(type, real name): id} of package 0x7f"""
    out = subprocess.run([AAPT, "dump", "resources", apk], capture_output=True, text=True).stdout
    names = {}
    for m in re.finditer(r"spec resource 0x(7f[0-9a-f]{6}) [\w.]+:(\w+)/(\S+): flags", out):
        names[(m.group(2), m.group(3))] = int(m.group(1), 16)
    return names


def declared_ids(root):
    """id names that a res tree declares (@+id/x anywhere, <item type="id" name="x"> in values)."""
    found = set()
    for d, dirs, files in os.walk(root):
        for f in files:
            if f.endswith(".xml") and not f.startswith("generated_ids"):
                text = read(os.path.join(d, f))
                found.update(re.findall(r"@\+id/([\w.]+)", text))
                found.update(re.findall(r"<item\s+type=\"id\"\s+name=\"([\w.]+)\"", text))
                found.update(re.findall(r"<item\s+name=\"([\w.]+)\"\s+type=\"id\"", text))
    return found


def java_name(n):
    return n.replace(".", "_").replace("-", "_")


def public_xml(names, committed):
    """public.xml pinning every resource: committed R.java names to their ids, others to ids R.java leaves free.
    The SWAP_A/SWAP_B type bytes are traded (aapt's attr must be 0x01)."""
    used_types = {}
    taken = {}
    for (t, n), v in committed.items():
        used_types[t] = (v >> 16) & 0xff
        taken.setdefault(t, set()).add(v & 0xffff)
    types = sorted({t for t, _ in names})
    free_types = [x for x in TYPE_ORDER_FREE if x not in used_types.values()]
    for t in types:
        if t not in used_types:
            used_types[t] = free_types.pop(0)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<!-- Generated by build/resources.py. -->", "<resources>"]
    assigned = {}
    for t in types:
        tid = used_types[t]
        tid_pinned = SWAP_B if tid == SWAP_A else SWAP_A if tid == SWAP_B else tid
        taken_t = taken.get(t, set())
        rest = []
        for (tt, n) in names:
            if tt != t:
                continue
            cid = committed.get((t, java_name(n)))
            if cid is not None:
                assigned[(t, n)] = cid & 0xffff
            else:
                rest.append(n)
        nxt = 0
        used = set(assigned[(t, n)] for (tt, n) in assigned if tt == t) | taken_t
        for n in sorted(rest):
            while nxt in used:
                nxt += 1
            assigned[(t, n)] = nxt
            used.add(nxt)
        for (tt, n), e in sorted(assigned.items()):
            if tt == t:
                lines.append(f'  <public type="{t}" name="{n}" id="0x7f{tid_pinned:02x}{e:04x}"/>')
    lines.append("</resources>")
    return "\n".join(lines) + "\n"


# ---------------------------------------------------------------------------------------------------------------
# R classes
# ---------------------------------------------------------------------------------------------------------------
def final_table(rtxt):
    """From aapt's (traded) R.txt: ids {(type, javaname): id} and styleables {name: [(child, attrid)]}
    (aapt writes each styleable's children right after its array)."""
    ids, styleables = {}, {}
    cur = None
    for kind, t, n, v in parse_rtxt(rtxt):
        if t == "styleable":
            if kind == "int[]":
                cur = n
                arr = [swap_id(int(x, 16)) for x in re.findall(r"0x[0-9a-fA-F]+", v)]
                styleables[n] = [None] * len(arr)
                styleables[n + "#"] = arr
            else:
                if cur is None or not n.startswith(cur + "_"):
                    die(f"unexpected styleable row in aapt's R.txt: {n}")
                i = int(v)
                styleables[cur][i] = (n[len(cur) + 1:], styleables[cur + "#"][i])
        else:
            ids[(t, n)] = swap_id(int(v, 16))
    for s in [s for s in styleables if s.endswith("#")]:
        del styleables[s]
    for s, ch in styleables.items():
        if None in ch:
            die(f"styleable {s}: aapt's R.txt leaves an index without a name")
    return ids, styleables


def add_dropped_android_attrs(styleables, aar_rtxts, log):
    for rows in aar_rtxts.values():
        for kind, t, n, v in rows:
            if t != "styleable" or kind != "int":
                continue
            for a, aid in NEW_ANDROID_ATTRS.items():
                suffix = "_android_" + a
                if n.endswith(suffix):
                    s = n[: -len(suffix)]
                    if s in styleables and not any(c == "android_" + a for c, _ in styleables[s]):
                        styleables[s].append(("android_" + a, aid))
                        styleables[s].sort(key=lambda c: c[1])
                        log.append(f"styleable {s}: put back android:{a} = 0x{aid:08x}")


def r_class(pkg, ids, styleables, only=None):
    """only: R.txt rows of the package (names to write) or None for the whole table."""
    types = {}
    missing = []
    if only is None:
        for (t, n), v in ids.items():
            types.setdefault(t, {})[n] = f"0x{v:08x}"
        for s, ch in styleables.items():
            types.setdefault("styleable", {})[s] = ch
    else:
        for kind, t, n, v in only:
            if t == "styleable":
                continue
            if (t, n) in ids:
                types.setdefault(t, {})[n] = f"0x{ids[(t, n)]:08x}"
            else:
                types.setdefault(t, {})[n] = "0"
                missing.append(f"{t}/{n}")
        for kind, t, n, v in only:
            if t == "styleable" and kind == "int[]":
                if n in styleables:
                    types.setdefault("styleable", {})[n] = styleables[n]
                else:
                    missing.append(f"styleable/{n}")
    lines = [f"package {pkg};", "", "// Generated by build/resources.py from aapt's table.", "public final class R {",
             "  private R() {}"]
    for t in sorted(types):
        lines.append(f"  public static final class {t} {{")
        lines.append(f"    private {t}() {{}}")
        for n in sorted(types[t]):
            v = types[t][n]
            if t == "styleable":
                lines.append(f"    public static final int[] {n} = {{ " + ", ".join(f"0x{a:08x}" for _, a in v) + " };")
                for i, (c, _) in enumerate(v):
                    lines.append(f"    public static final int {n}_{c} = {i};")
            else:
                lines.append(f"    public static final int {n} = {v};")
        lines.append("  }")
    lines.append("}")
    return "\n".join(lines) + "\n", missing


# ---------------------------------------------------------------------------------------------------------------
def main():
    if not os.path.exists(APP_R):
        die(f"{APP_R} is missing")
    extracted = os.path.join(AARS, "extracted.txt")
    listed = read(extracted).split("\n")[0].split(os.pathsep) if os.path.exists(extracted) else []
    listed = {os.path.basename(a)[:-len(".aar")] for a in listed if a.endswith(".aar")}
    aar_names = sorted(d for d in listed if os.path.isdir(os.path.join(AARS, d)))   # not the AARs dropped since
    script_sig = file_signature(os.path.abspath(__file__))
    aar_sig = file_signature(os.path.join(AARS, "extracted.txt")) + "|" + script_sig
    sig = "\n".join([aar_sig, tree_signature(APP_RES), tree_signature(os.path.join(os.path.dirname(APP_RES), "assets")), file_signature(APP_MANIFEST), file_signature(APP_R),
                     file_signature(FRAMEWORK)])
    outputs = [APK, MERGED_MANIFEST, TEST_CONFIG, os.path.join(R_OUT, *WHOLE_TABLE_PKGS[0].split("."), "R.java")]
    if os.path.exists(STAMP) and read(STAMP) == sig and all(os.path.exists(o) for o in outputs):
        say("resources up to date")
        return
    os.makedirs(WORK, exist_ok=True)
    fw = framework_symbols()
    log = []

    # 1. filtered AAR res (only when the AARs or this script changed)
    aar_stamp = os.path.join(AAR_RES, ".stamp")
    aar_log = os.path.join(AAR_RES, "filter.log")
    with_res = [n for n in aar_names if os.path.isdir(os.path.join(AARS, n, "res")) and os.listdir(os.path.join(AARS, n, "res"))]
    if not (os.path.exists(aar_stamp) and read(aar_stamp) == aar_sig):
        shutil.rmtree(AAR_RES, ignore_errors=True)
        flt = Filter(fw)
        for n in with_res:
            flt.tree(os.path.join(AARS, n, "res"), os.path.join(AAR_RES, n), n)
        write_if_changed(aar_log, "\n".join(flt.log) + "\n")
        write_if_changed(os.path.join(AAR_RES, "ids.txt"), "\n".join(sorted(declared_ids(AAR_RES))) + "\n")
        write_if_changed(aar_stamp, aar_sig)
        say(f"filtered the res of {len(with_res)} AARs")
    log += read(aar_log).split("\n")

    # app res, staged (res/navigation -> res/xml + alias)
    shutil.rmtree(STAGED, ignore_errors=True)
    os.makedirs(os.path.join(STAGED, "values"))
    flt = Filter(fw, strict=True)
    navs = []

    def app_extra(rel):
        parts = rel.split(os.sep)
        if parts[0] == "values" and parts[-1] == "public.xml":
            return None   # generated below
        if parts[0].startswith("navigation"):
            navs.append(os.path.splitext(parts[-1])[0])
            return os.path.join(parts[0].replace("navigation", "xml", 1), *parts[1:])
        return rel
    flt.tree(APP_RES, STAGED, "src/main/res", app_extra)
    log += flt.log
    if navs:
        body = "".join(f'  <item type="navigation" name="{n}">@xml/{n}</item>\n' for n in sorted(set(navs)))
        write_if_changed(os.path.join(STAGED, "values", "navigation_graphs.xml"),
                         f'<?xml version="1.0" encoding="utf-8"?>\n<!-- res/navigation, as xml + alias (aapt v1) -->\n<resources>\n{body}</resources>\n')
    write_if_changed(LOG, "\n".join(l for l in log if l) + "\n")

    # 2. manifest
    order = sorted(aar_names, key=lambda n: (-len(parse_rtxt(os.path.join(AARS, n, "R.txt"))) if os.path.exists(os.path.join(AARS, n, "R.txt")) else 0, n))
    merge_manifest([os.path.join(AARS, n) for n in order])

    # 3. aapt: pins from the last table (cached) or a first unpinned run for the names
    committed, c_styleables, c_indices = parse_committed_r()
    res_dirs = [STAGED] + [os.path.join(AAR_RES, n) for n in order if n in with_res]
    names_cache = os.path.join(WORK, "names.txt")
    public = os.path.join(STAGED, "values", "public.xml")
    raw_apk = os.path.join(WORK, "resources-unswapped.apk")
    gen = os.path.join(WORK, "gen")
    names = None
    ids_here = set(read(os.path.join(AAR_RES, "ids.txt")).split()) | declared_ids(STAGED)
    if os.path.exists(names_cache):
        names = {tuple(l.split()): 0 for l in read(names_cache).split("\n") if l}
        names = {k: v for k, v in names.items() if k[0] != "id" or k[1] in ids_here}
    for attempt in range(5):
        if names is None:
            # names from an unpinned run (first build, or a pinned run failed for another reason)
            for f in (public, os.path.join(STAGED, "values", "generated_ids.xml")):
                if os.path.exists(f):
                    os.remove(f)
            rc, out = run_aapt(res_dirs, raw_apk, gen)
            if rc != 0:
                die("aapt failed:\n" + out)
            names = dump_names(raw_apk)
            say("aapt (names)")
        write_if_changed(public, public_xml(names, committed))
        # ids that only layouts declare (@+id/) are not defined yet when aapt checks public.xml: declare them
        write_if_changed(os.path.join(STAGED, "values", "generated_ids.xml"),
                         '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
                         "".join(f'  <item type="id" name="{n}"/>\n' for t, n in sorted(names) if t == "id" and n in ids_here) +
                         "</resources>\n")
        rc, out = run_aapt(res_dirs, raw_apk, gen)
        if rc == 0:
            got = dump_names(raw_apk)
            if set(got) == set(names):
                break
            names = got   # resources were added: pin them too
            continue
        gone = set(re.findall(r"Public symbol (\w+)/(\S+) declared here is not defined", out))
        errors = [l for l in out.split("\n") if ": error:" in l]
        if gone and len(gone) == len(errors):
            names = {k: v for k, v in names.items() if k not in gone}   # resources were removed
        else:
            names = None
    else:
        die("aapt failed:\n" + out)
    write_if_changed(names_cache, "\n".join(f"{t} {n}" for t, n in sorted(got)) + "\n")
    say("aapt (pinned)")
    patch_apk(raw_apk, APK)

    # 4. R classes + the check against the committed R.java
    ids, styleables = final_table(os.path.join(gen, "R.txt"))
    aar_rtxts = {}
    for n in aar_names:
        rt = os.path.join(AARS, n, "R.txt")
        mf = os.path.join(AARS, n, "AndroidManifest.xml")
        if os.path.exists(rt) and os.path.exists(mf):
            rows = parse_rtxt(rt)
            if rows:
                pkg = re.search(r'package="([^"]+)"', read(mf)).group(1)
                aar_rtxts.setdefault(pkg, []).extend(rows)
    rlog = []
    add_dropped_android_attrs(styleables, aar_rtxts, rlog)

    errors, absent = [], []
    for (t, n), v in sorted(committed.items()):
        if (t, n) not in ids:
            absent.append(f"{t}/{n}")
        elif ids[(t, n)] != v:
            errors.append(f"R.{t}.{n}: committed 0x{v:08x}, aapt 0x{ids[(t, n)]:08x}")
    committed_ids = {v: k for k, v in committed.items()}
    for (t, n), v in sorted(ids.items()):
        if v in committed_ids and committed_ids[v] != (t, n):
            errors.append(f"{t}/{n} took 0x{v:08x}, the id of R.{committed_ids[v][0]}.{committed_ids[v][1]}")
    for s, arr in sorted(c_styleables.items()):
        if s not in styleables:
            absent.append(f"styleable/{s}")
            continue
        got_arr = [a for _, a in styleables[s]]
        if got_arr != arr:
            errors.append(f"R.styleable.{s}: committed {[hex(a) for a in arr]}, aapt {[hex(a) for a in got_arr]}")
        for i, (c, _) in enumerate(styleables[s]):
            want = c_indices.get(f"{s}_{c}")
            if want is not None and want != i:
                errors.append(f"R.styleable.{s}_{c}: committed {want}, aapt {i}")
    write_if_changed(os.path.join(target, "res-absent.txt"),
                     "# names of the committed R.java that no resource defines (yet)\n" + "\n".join(absent) + "\n")
    if errors:
        die("resource ids differ from the committed R.java:\n  " + "\n  ".join(errors))

    written = set()
    for pkg, rows in sorted(aar_rtxts.items()):
        text, missing = r_class(pkg, ids, styleables, rows)
        for m in missing:
            rlog.append(f"{pkg}.R: {m} is not in the table (written as 0)")
        write_if_changed(os.path.join(R_OUT, *pkg.split("."), "R.java"), text)
        written.add(pkg)
    # the whole table, plus the names of the committed R.java that no resource defines yet (their ids are kept free)
    whole_ids = dict(ids)
    for k, v in committed.items():
        whole_ids.setdefault(k, v)
    whole_styleables = dict(styleables)
    for s, arr in c_styleables.items():
        if s not in whole_styleables:
            kids = sorted((i, n[len(s) + 1:]) for n, i in c_indices.items() if n.startswith(s + "_"))
            whole_styleables[s] = [(n, arr[i]) for i, n in kids]
    for pkg in WHOLE_TABLE_PKGS:
        text, _ = r_class(pkg, whole_ids, whole_styleables)
        write_if_changed(os.path.join(R_OUT, *pkg.split("."), "R.java"), text)
        written.add(pkg)
    # R classes of packages no longer there
    for d, dirs, files in os.walk(R_OUT, topdown=False):
        for f in files:
            pkg = os.path.relpath(d, R_OUT).replace(os.sep, ".")
            if f == "R.java" and pkg not in written:
                os.remove(os.path.join(d, f))
        if d != R_OUT and not os.listdir(d):
            os.rmdir(d)
    write_if_changed(os.path.join(target, "res-r.log"), "\n".join(rlog) + "\n")

    # 5. Robolectric
    write_if_changed(TEST_CONFIG, f"android_resource_apk={APK}\nandroid_merged_manifest={MERGED_MANIFEST}\n"
                                  f"android_custom_package={APP_PKG}\n")
    write_if_changed(STAMP, sig)
    say(f"resources.apk, R classes for {len(written)} packages; {len(absent)} names of R.java have no resource yet "
        f"(target/res-absent.txt)")


main()
