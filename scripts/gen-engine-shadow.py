#!/usr/bin/env python3
"""Writes stubs/host/standin/ShadowWrJNI.java, the Robolectric shadow of com.dorvatra.nat.wrJNI.

Robolectric takes a shadow's methods from the shadow class alone, so the engine stand-in's parts
(stubs/host/standin/Engine*.java) are joined here: every public static method of a part that is
named as a native of wrJNI gets a delegating @Implementation, and each int *_get constant that no
part answers gets a value of its own. Run it after changing a part: python3 scripts/gen-engine-shadow.py
"""
import glob
import os
import re
import sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
jni = open(os.path.join(root, 'src/main/java/com/dorvatra/nat/wrJNI.java')).read()
natives = {}
for m in re.finditer(r'public final static native ([\w\[\]]+) (\w+)\(([^)]*)\);', jni):
    natives[m.group(2)] = (m.group(1), m.group(3))

standin = os.path.join(root, 'stubs/host/standin')
parts = sorted(p for p in glob.glob(os.path.join(standin, 'Engine*.java')) if not p.endswith('/Engine.java'))
done = set()
sections = []
for path in parts:
    cls = os.path.basename(path)[:-5]
    lines = []
    for m in re.finditer(r'^    public static ([\w\[\]]+) (\w+)\(', open(path).read(), re.M):
        name = m.group(2)
        if name not in natives:
            continue
        if name in done:
            sys.exit('%s is answered twice (again in %s)' % (name, cls))
        done.add(name)
        ret, params = natives[name]
        args = ', '.join(p.split()[-1] for p in params.split(',')) if params.strip() else ''
        call = '%s.%s(%s);' % (cls, name, args)
        lines.append('  @Implementation protected static %s %s(%s) { %s%s }'
                     % (ret, name, params, '' if ret == 'void' else 'return ', call))
    if lines:
        sections.append('  // %s\n%s' % (cls, '\n'.join(lines)))

constants = []
number = 1
for name, (ret, params) in natives.items():
    if name.endswith('_get') and ret == 'int' and not params.strip():
        if name not in done and not name.startswith('presenter_'):
            constants.append('  @Implementation protected static int %s() { return %d; }' % (name, number))
        number += 1

types = set()
for name in done:
    for param in natives[name][1].split(','):
        if param.strip():
            types.add(param.split()[0])
nat = os.path.join(root, 'src/main/java/com/dorvatra/nat')
imports = ['import android.%s;' % t for t in ('content.res.AssetManager', 'graphics.Bitmap') if t.split('.')[-1] in types]
imports += ['import com.dorvatra.nat.%s;' % t for t in sorted(types) if os.path.exists(os.path.join(nat, t + '.java'))]
out = '''package standin;

%s

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native engine behind com.dorvatra.nat.wrJNI (renderer, codecs, image analysis,
 * licence client), as a Robolectric shadow. Written by scripts/gen-engine-shadow.py from the parts
 * in Engine*.java: edit those, not this. Each *_get constant answers a value of its own.
 */
@Implements(className = "com.dorvatra.nat.wrJNI", isInAndroidSdk = false)
public class ShadowWrJNI {
%s

  // Constants
%s
}
''' % ('\n'.join(imports), '\n\n'.join(sections), '\n'.join(constants))
open(os.path.join(standin, 'ShadowWrJNI.java'), 'w').write(out)
print('ShadowWrJNI: %d natives answered by %d parts, %d constants' % (len(done), len(parts), len(constants)))
