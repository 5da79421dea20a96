#!/usr/bin/env python3
"""Resources step (stopgap): writes the library R classes from each AAR's R.txt, and com.connectsdk.R and
com.cysanix.wst.R as copies of the app's R, so that the code compiles."""
import os, re, sys
base, target = sys.argv[1], sys.argv[2]
aars = os.path.join(target, "aar")
out = os.path.join(target, "generated-sources", "r")

def write_r(pkg, entries):
    d = os.path.join(out, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    types = {}
    for typ, kind, name, value in entries:
        types.setdefault(typ, []).append((kind, name, value))
    lines = [f"package {pkg};", "", "public final class R {"]
    for typ in sorted(types):
        lines.append(f"  public static final class {typ} {{")
        for kind, name, value in types[typ]:
            if kind == "int[]":
                lines.append(f"    public static final int[] {name} = {{ {value.strip('{} ')} }};")
            else:
                lines.append(f"    public static final int {name} = {value};")
        lines.append("  }")
    lines.append("}")
    open(os.path.join(d, "R.java"), "w").write("\n".join(lines) + "\n")

pkgs = {}
for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
    man = os.path.join(aars, name, "AndroidManifest.xml")
    rtxt = os.path.join(aars, name, "R.txt")
    if not os.path.exists(man) or not os.path.exists(rtxt):
        continue
    pkg = re.search(r'package="([^"]+)"', open(man).read()).group(1)
    for line in open(rtxt):
        parts = line.split(None, 3)
        if len(parts) == 4:
            pkgs.setdefault(pkg, {})[(parts[1], parts[2])] = (parts[1], parts[0], parts[2], parts[3].strip())
for pkg, entries in pkgs.items():
    write_r(pkg, entries.values())
app_r = open(os.path.join(base, "src/main/java/io/velbetia/worldsnookertour/R.java")).read()
for pkg in ("com.connectsdk", "com.cysanix.wst"):
    d = os.path.join(out, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "R.java"), "w").write(app_r.replace("package io.velbetia.worldsnookertour;", f"package {pkg};"))
