package es.gob.ad.gestdoc.archiveElastic.infrastructure.spring.security;

import java.security.KeyStore;

import javax.net.ssl.KeyManager;
import javax.net.ssl.TrustManager;

/**
 * <p>Interfaz que define las capacidades para la gestión de confianza y gestión de JKS de comunicaciones SSL.</p>
 * 
 */
public interface KeyStoreBusinessService {

	/**
	 * <p>Recupera la instancia del {@link java.security.KeyStore} por defecto para la gestión de confianza y certificados en las comunicaciones SSL.</p>
	 * @return la instancia del {@link java.security.KeyStore} por defecto para la gestión de confianza y certificados en las comunicaciones SSL.
	 */
	public KeyStore getDefaultKeyStore();

	/**
	 * <p>Recupera el vector de los {@link javax.net.ssl.TrustManager} configurados para la 
	 * gestión de confianza en las comunicaciones SSL.</p> 
	 * @return el vector de los {@link javax.net.ssl.TrustManager} configurados para la 
	 * gestión de confianza en las comunicaciones SSL. 
	 */
	public TrustManager[] getTrustManagers();
	
	/**
	 * <p>Recupera el vector de los {@link javax.net.ssl.KeyManager} configurados para la 
	 * gestión de certificados en las comunicaciones SSL.</p> 
	 * @return el vector de los {@link javax.net.ssl.KeyManager} configurados para la 
	 * gestión de certificados en las comunicaciones SSL.
	 */
	public KeyManager[] getKeyManagers();

	/**
	 * <p>Recupera la ruta de la localización del fichero JKS para la gestión de certificados en las comunicaciones SSL.</p>
	 * @return la ruta de la localización del fichero JKS para la gestión de certificados en las comunicaciones SSL.
	 */
	public String getKeyStorePath();

	/**
	 * <p>Recupera la contraseña (en texto plano) del fichero JKS para la gestión de certificados en las comunicaciones SSL.</p>
	 * @return la contraseña (en texto plano) del fichero JKS para la gestión de certificados en las comunicaciones SSL.
	 */
	public String getKeyStorePasswd();

	/**
	 * <p>Recupera el alias de la clave privada del certificado de SSL.</p>
	 * @return el alias de la clave privada del certificado de SSL.
	 */
	public String getPrivateKeyAlias();
	
	/**
	 * <p>Recupera la contraseña (en texto plano) de la clave privada del certificado de SSL.</p>
	 * @return la contraseña (en texto plano) de la clave privada del certificado de SSL.
	 */
	public String getPrivateKeyPasswd();
	
	/**
	 * <p>Recupera el nombre del proveedor de seguridad Java usado en las comunicaciones SSL.</p>
	 * @return el nombre del proveedor de seguridad Java usado en las comunicaciones SSL.
	 */
	public String getCryptoProvider();
	
}
