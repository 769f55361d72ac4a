/*
 * Stand-in for an installed Elasticsearch server: starts a real single-node Elasticsearch 7.15.2
 * in this JVM, with HTTP on 127.0.0.1:9200 (or the port given as second argument).
 * Argument 1: the scratch folder used as path.home.
 */
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;

import org.elasticsearch.common.settings.Settings;
import org.elasticsearch.node.InternalSettingsPreparer;
import org.elasticsearch.node.Node;
import org.elasticsearch.transport.Netty4Plugin;

public class ElasticsearchNode extends Node {

	ElasticsearchNode(Settings settings) {
		super(InternalSettingsPreparer.prepareEnvironment(settings, Collections.emptyMap(), null, () -> "node-1"),
				Collections.singletonList(Netty4Plugin.class), true);
	}

	public static void main(String[] args) throws Exception {
		Path home = Paths.get(args.length > 0 ? args[0] : "target/es-home").toAbsolutePath();
		Settings settings = Settings.builder()
				.put("path.home", home.toString())
				.put("cluster.name", "single-node")
				.put("discovery.type", "single-node")
				.put("network.host", "127.0.0.1")
				.put("http.port", args.length > 1 ? args[1] : "9200")
				.put("transport.type", "netty4")
				.put("http.type", "netty4")
				.build();
		Node node = new ElasticsearchNode(settings).start();
		Runtime.getRuntime().addShutdownHook(new Thread(() -> {
			try {
				node.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}));
		System.out.println("Elasticsearch node started on 127.0.0.1:" + settings.get("http.port"));
		// The node's threads are daemons: keep the JVM alive until it is stopped.
		Thread.currentThread().join();
	}
}
