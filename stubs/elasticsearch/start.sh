#!/usr/bin/env bash
# Starts the Elasticsearch stand-in (a real Elasticsearch 7.15.2 node run from the served jars,
# see ElasticsearchNode.java) in the background and waits until http://127.0.0.1:9200/ answers.
# Its log is target/node.log and its pid target/node.pid.
set -euo pipefail
cd "$(dirname "$0")"
url=http://127.0.0.1:9200/
if curl -sf "$url" >/dev/null; then echo "Elasticsearch already answers on $url"; exit 0; fi
mvn -q -B compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
mkdir -p target/es-home
nohup java -Xms512m -Xmx1g -cp "target/classes:$(cat target/classpath.txt)" ElasticsearchNode target/es-home \
	> target/node.log 2>&1 &
echo $! > target/node.pid
for _ in $(seq 1 120); do
	if curl -sf "$url" >/dev/null; then echo "Elasticsearch answers on $url"; exit 0; fi
	kill -0 "$(cat target/node.pid)" 2>/dev/null || break
	sleep 1
done
echo "Elasticsearch did not start; see stubs/elasticsearch/target/node.log" >&2
tail -30 target/node.log >&2
exit 1
