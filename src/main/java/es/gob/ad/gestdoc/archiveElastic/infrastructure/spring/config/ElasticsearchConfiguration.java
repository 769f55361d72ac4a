package es.gob.ad.gestdoc.archiveElastic.infrastructure.spring.config;

import es.gob.ad.gestdoc.archiveElastic.infrastructure.spring.security.KeyStoreBusinessService;

import javax.net.ssl.SSLContext;

import org.elasticsearch.client.RestHighLevelClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.elasticsearch.client.ClientConfiguration;
import org.springframework.data.elasticsearch.client.RestClients;
import org.springframework.data.elasticsearch.client.reactive.ReactiveElasticsearchClient;
import org.springframework.data.elasticsearch.client.reactive.ReactiveRestClients;
import org.springframework.data.elasticsearch.config.AbstractReactiveElasticsearchConfiguration;
import org.springframework.data.elasticsearch.core.ElasticsearchOperations;
import org.springframework.data.elasticsearch.core.ElasticsearchRestTemplate;
import org.springframework.data.elasticsearch.repository.config.EnableReactiveElasticsearchRepositories;

/**
 * <p>Clase que configura los clientes de conexi&oacute;n con Elasticsearch.</p>
 */
@Configuration
@EnableReactiveElasticsearchRepositories(basePackages = "es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.repository")
public class ElasticsearchConfiguration extends AbstractReactiveElasticsearchConfiguration{

	/**
	 * Constante que almacena el LOGGER para la clase.
	 */
    private static final Logger logger = LoggerFactory.getLogger(ElasticsearchConfiguration.class);
    
    /**
     * Constante para la configuracion de un solo nodo.
     */
    private static final String SINGLE_NODE = "single-node";

    /**
     * Instancia para la gesti&oacute;n de la configuraci&oacute;n.
     */
    @Autowired
    private ElasticsearchProperties elasticConfig;

    /**
     * Atributo para obtener el contexto de la aplicacion.
     */
    @Autowired
    private ApplicationContext applicationContext;

    /**
     * M&eacute;todo que crea un cliente para conectar con el servidor de Elasticsearch.
     * @return RestHighLevelClient
     */
    @Bean
    public RestHighLevelClient client() {
        // The cluster name decides the connection type. Exactly "single-node" connects without a
        // custom SSL context, and any other name uses TLS with the key store trust managers. A
        // null cluster name throws here.
        return RestClients.create(getClientConfiguration()).rest();
    }

    /**
     * Crea un SSLcontext configurado para las peticiones HTTPS
     * @return SSLContext
     */
    private SSLContext createSSLContext() {
        try {
            // "TLS" lets the provider negotiate the protocol version.
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Pedimos al contexto de la aplicacion el bean que nos proporciona los
            // TrustManager configurados.
            KeyStoreBusinessService keyStoreBusinessService =
                    applicationContext.getBean(KeyStoreBusinessService.class);
            // A null key manager array means no client certificate is presented. A null
            // SecureRandom uses the default source.
            sslContext.init(null, keyStoreBusinessService.getTrustManagers(), null);
            return sslContext;
        } catch (Exception e) {
            // Any failure is only logged, and the method then returns null to the caller.
            logger.error("cannot create SSLContext", e);
        }
        return null;
    }

    /**
     * M&eacute;todo que crea la plantilla de operaciones sobre Elasticsearch.
     * @return ElasticsearchOperations
     */
    @Bean(name = { "elasticsearchOperations", "elasticsearchTemplate" })
    public ElasticsearchOperations elasticsearchTemplate() {
        // Inside a @Configuration class this call to client() returns the singleton bean rather
        // than a second client.
        return new ElasticsearchRestTemplate(client());
    }

    @Override
    public ReactiveElasticsearchClient reactiveElasticsearchClient() {
        // The reactive client is built from the same settings as the blocking one, so both reach
        // the same nodes with the same credentials and timeouts.
        return ReactiveRestClients.create(getClientConfiguration());
    }

    /**
     * Devuelve el objeto ClientConfiguration para la generacion del cliente, teniendo en cuenta si es uno solo o un cluster.
     * @return ClientConfiguration
     */
    private ClientConfiguration getClientConfiguration() {
        // Standalone node
        if(elasticConfig.getClusterName().equals(SINGLE_NODE))
        	return ClientConfiguration.builder()
                    .connectedTo(elasticConfig.getUrl())
                    .withBasicAuth(elasticConfig.getUsername(), elasticConfig.getPassword())
                    .withConnectTimeout(elasticConfig.getConnectionTimeout())
                    .withSocketTimeout(elasticConfig.getSocketTimeout())
                    .build();
        // Cluster
        return ClientConfiguration.builder()
                .connectedTo(elasticConfig.getUrl()).usingSsl(createSSLContext())
                .withBasicAuth(elasticConfig.getUsername(), elasticConfig.getPassword())
                .withConnectTimeout(elasticConfig.getConnectionTimeout())
                .withSocketTimeout(elasticConfig.getSocketTimeout())
                .build();
    }
}
