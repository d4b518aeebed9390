#!/usr/bin/env python3
"""Makes the stand-ins' TLS certificate for the names in stubs/data/hosts (run by Maven in
`initialize`): target/standin/server.p12 holds the key the stand-ins serve with, trust.p12 the
certificate that runs and tests trust (-Djavax.net.ssl.trustStore). Kept until `mvn clean`."""
import os, subprocess, sys

ROOT = os.getcwd()
OUT = os.path.join(ROOT, 'target', 'standin')
HOSTS = os.path.join(ROOT, 'stubs', 'data', 'hosts')
PASS = 'standin'
keytool = os.path.join(os.environ.get('JAVA_HOME', ''), 'bin', 'keytool')
if not os.path.exists(keytool):
    keytool = 'keytool'

names = sorted({n for line in open(HOSTS) if line.strip() and not line.startswith('#') for n in line.split()[1:]})
server, trust, cert = (os.path.join(OUT, f) for f in ('server.p12', 'trust.p12', 'standin.crt'))
if not os.path.exists(trust):
    os.makedirs(OUT, exist_ok=True)
    run = lambda *a: subprocess.run([keytool, *a], check=True, stdout=subprocess.DEVNULL)
    run('-genkeypair', '-alias', 'standin', '-keyalg', 'RSA', '-keysize', '2048', '-validity', '3650',
        '-dname', 'CN=standin', '-ext', 'SAN=' + ','.join('dns:' + n for n in names),
        '-keystore', server, '-storetype', 'PKCS12', '-storepass', PASS, '-keypass', PASS)
    run('-exportcert', '-alias', 'standin', '-keystore', server, '-storepass', PASS, '-file', cert)
    run('-importcert', '-noprompt', '-alias', 'standin', '-file', cert, '-keystore', trust,
        '-storetype', 'PKCS12', '-storepass', PASS)
print('standin_tls.py: certificate for %d names' % len(names))
