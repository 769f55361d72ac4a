/*
 * Holds the Elasticsearch connection and indexing settings that Spring Boot binds from properties
 * under archive-elastic.elasticsearch, and registers them as the bean named elasticConfig. Relaxed
 * binding maps keys such as batch-size onto batchSize.
 */
package es.gob.ad.gestdoc.archiveElastic.infrastructure.spring.config;

import java.time.Duration;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * <p>Configuraci&oacute;n de la conexi&oacute;n con Elasticsearch, le&iacute;da de
 * <code>${archiveElastic.config.path}/elasticsearch.properties</code>.</p>
 */
@Component("elasticConfig")
@ConfigurationProperties(prefix = "archive-elastic.elasticsearch")
public class ElasticsearchProperties {

	/** Nombre del cluster; "single-node" conecta sin SSL. */
	private String clusterName;
	/** Host y puerto de Elasticsearch (host:puerto). */
	private String url;
	/**
	 * Bound as plain strings. The password is kept in memory exactly as it was read.
	 */
	private String username;
	private String password;
	/**
	 * Spring Boot converts values such as 5s or 500ms into a Duration; a bare number is read as
	 * milliseconds.
	 */
	private Duration connectionTimeout;
	/**
	 * Bound the same way as connectionTimeout.
	 */
	private Duration socketTimeout;
	/** Índice donde se guardan documentos y expedientes. */
	private String indexName;
	/** Número de elementos por lote en las actualizaciones masivas. */
	private int batchSize;

	public String getClusterName() {
		return clusterName;
	}

	/**
	 * The setters are what the property binder calls. A property absent from the source leaves its
	 * field null.
	 */
	public void setClusterName(String clusterName) {
		this.clusterName = clusterName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Duration getConnectionTimeout() {
		return connectionTimeout;
	}

	public void setConnectionTimeout(Duration connectionTimeout) {
		this.connectionTimeout = connectionTimeout;
	}

	public Duration getSocketTimeout() {
		return socketTimeout;
	}

	public void setSocketTimeout(Duration socketTimeout) {
		this.socketTimeout = socketTimeout;
	}

	public String getIndexName() {
		return indexName;
	}

	public void setIndexName(String indexName) {
		this.indexName = indexName;
	}

	/**
	 * An int, so a missing property leaves 0 rather than null.
	 */
	public int getBatchSize() {
		return batchSize;
	}

	public void setBatchSize(int batchSize) {
		this.batchSize = batchSize;
	}
}
