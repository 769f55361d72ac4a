package es.gob.ad.gestdoc.archiveElastic.infrastructure.spring.security;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.annotation.PostConstruct;
import javax.net.ssl.KeyManager;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>Clase que implementa la interfaz {@link es.gob.ad.gestdoc.archiveElastic.infrastructure.spring.security.KeyStoreBusinessService}
 * para la comunicacion por SSL.</p>
 */
@Service
public class KeyStoreBusinessServiceImpl implements KeyStoreBusinessService {

	private static final Logger logger = LoggerFactory.getLogger(KeyStoreBusinessServiceImpl.class);
		
	/**
	 * Instancia del {@link java.security.KeyStore} para la gestión de confianza en 
	 * las comunicaciones SSL.
	 */
	private KeyStore keyStore;
	
	/**
	 * Instancia del {@link javax.net.ssl.TrustManager} para la gestión de confianza en 
	 * las comunicaciones SSL.
	 */
	private TrustManager[] trustManagers;

	/**
	 * Instancia del {@link javax.net.ssl.KeyManager} para la gestión de certificados en
	 * el intercambio de claves en las comunicaciones SSL.
	 */
	private KeyManager[] keyManagers;
	
	/**
	 * Default constructor.
	 */
	public KeyStoreBusinessServiceImpl() {
		logger.debug("Iniciando KeyStoreService ...");
	}

	/**
	 * <p>Inicializa los gestores de confianza.</p>
	 * <b>Al no configurar aqui las políticas de confianza de los certificados de SSL, 
	 * se usarán las del almacén por defecto de la máquina virtual Java.</b> 
	 */
	@PostConstruct
	public void initKeyStore() {
		try {
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory load the JVM default trust store instead of a
			// store configured here.
			tmf.init((KeyStore) null);
			TrustManager[] defaultTrustManagers = tmf.getTrustManagers();
			// If the factory returns no managers, trustManagers ends up holding one null element,
			// not an empty array.
			TrustManager defaultTrustManager = defaultTrustManagers.length > 0? defaultTrustManagers[0]: null;
			
			// The cast throws ClassCastException if the first manager is not an X509TrustManager.
			// The default PKIX factory returns one.
			trustManagers = new TrustManager[] { (X509TrustManager) defaultTrustManager };
			
			logger.debug("KeyStoreService iniciado.");
			
		} catch (NoSuchAlgorithmException | KeyStoreException e) {
			// Rethrowing unchecked makes this bean's creation fail, so the context never starts
			// without trust managers.
			throw new IllegalStateException(e);
		}	
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public KeyStore getDefaultKeyStore() {
		return keyStore;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public TrustManager[] getTrustManagers() {
		return trustManagers;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public KeyManager[] getKeyManagers() {
		return keyManagers;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getKeyStorePath() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getKeyStorePasswd() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getPrivateKeyAlias() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getPrivateKeyPasswd() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getCryptoProvider() {
		return null;
	}
	
}
