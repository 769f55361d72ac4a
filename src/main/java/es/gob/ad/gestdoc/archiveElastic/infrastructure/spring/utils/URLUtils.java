package es.gob.ad.gestdoc.archiveElastic.infrastructure.spring.utils;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;

/**
 * <p>Clase que proporciona utilidades para formar correctamente las URLs que se utilizar&aacute;n 
 * para hacer peticiones REST, ya que:</p>
 * <ul>
 * <li>Pueden incluir o no el protocolo</li>
 * <li>Pueden incluir o no los slashes</li>
 * </ul>
 * 
 */
public class URLUtils {
	
	/**Instancia de la clase.*/
	private static final URLUtils instance= new URLUtils();
	
	/**Atributo protocolo https.*/
	public static final String PROTOCOL_HTTPS = "https";
	/**Atributo protocolo http.*/
	public static final String PROTOCOL_HTTP = "http";
	/**Atributo de sepador de protocolos.*/
	public static final String PROTOCOL_SEPARATOR = "://";
	
	
	private static final Logger logger=LoggerFactory.getLogger(URLUtils.class);
	
	private URLUtils(){
		
	}
	
	/**
	 * <p>Recupera la instancia de la clase que se utilizar&aacute; para extraer correctamente las URLs.</p>
	 * @return the instance
	 */
	public static URLUtils getInstance() {
		return instance;
	}

	/**
	 * Extrae la base de una URL, realmente es equivalente a la informaci&oacute;n que ir&iacute;a 
	 * tras la entrada 'http://', sin incluir el protocolo y sin el slash final (si lo hubiera).
	 * 
	 * @param url Una URL de la que se extraer&aacute; la base sin el protocolo y sin el slash final
	 * @return La base de una URL proporcionada como argumento
	 */
	public String extractBaseURL(String url) {

		String urlWithOutProtocol = removeProtocolIfExists(url);
		
		return removeTrailingSlashTrimingIfExists(urlWithOutProtocol);
	}
		
	/**
	 * <p>Construye la URL que se devolver&aacute; como cadena. Para la construcci&oacute;n de la 
	 * URL se eliminan los protocolos de las URLs y los slashes de las que tuvieran, salvo los dos slashes
	 * finales de la cadena 'http://'.</p>
	 * @param protocol Un protocolo soportado para crear la URL (por ejemplo 'https' o 'http').
	 * @param substrings Cadenas que forman la URL con lo primeros segmentos terminados en slash, 
	 * puede ser incluso la URL base.
	 * @return La URL correspondiente.
	 */
	public String buildURLAsString(String protocol, String ... substrings) {
		StringBuilder builder = new StringBuilder();
		builder.append(protocol);
		builder.append(PROTOCOL_SEPARATOR);
		for (int i = 0; i < substrings.length -1; i++) {
			builder.append(extractBaseURL(substrings[i]));
			builder.append('/');
		}
		builder.append(removeLeadingSlashTrimingIfExists(substrings[substrings.length -1]));
		return builder.toString();
	}
	
	/**
	 * <p>Construye la URL que se devolver&aacute; como cadena. Para la construcci&oacute;n de la 
	 * URL se eliminan los protocolos de las URLs y los slashes de las que tuvieran, salvo los dos slashes
	 * finales de la cadena 'http://'.</p>
	 * @param protocol Un protocolo soportado para crear la URL (por ejemplo 'https' o 'http').
	 * @param substrings Cadenas que forman la URL con lo primeros segmentos terminados en slash, 
	 * puede ser incluso la URL base.
	 * 
	 * @return La URL correspondiente.
	 * @throws MalformedURLException Cuando la cadena no es una URL correcta; Es decir, resto sin protocolo.
	 */
	public URL buildURL(String protocol, String ... substrings) throws MalformedURLException {
		
		return new URL(buildURLAsString(protocol, substrings));
		
	}

	/**
	 * <p>Construye una URL con protocolo a partir de una URL pasada como par&aacute;metro. Si ya tiene protocolo lo deja pero tambi&eacute;n valida que est&eacute; en ejecuci&oacute;n.</p>
	 * 
	 * @param archiveSystemUrl the storage system url
	 * @return the url
	 */
	public URL buildURLWithProtocol(String archiveSystemUrl) {
		URL url = null;
		try {
			// A string without a scheme makes the URL constructor throw MalformedURLException,
			// which leads to the prefixed attempts below.
			url = new URL(archiveSystemUrl);
			
			if(!isURLReachable(url)){
				return url;
			}else{
				return url;
			}
			
		} catch (MalformedURLException e) {
			//Si salta la excepción, se intenta colocar protocolo
			try {
				// https is tried first. http is used only when the https URL does not answer 200.
				url = buildURL(PROTOCOL_HTTPS, archiveSystemUrl);
				
				if(isURLReachable(url)){
					return url;
				}else{
					url = buildURL(PROTOCOL_HTTP, archiveSystemUrl);
					
					if(!isURLReachable(url)){
						return url;
					}else{
						return url;
					}
				}
				
			} catch (MalformedURLException ex) {
				logger.error("Error de conexi\u00f3n al servicio {}",ex.getMessage());
				// Callers get null when neither prefixed form is a valid URL.
				return null;
			}
		}
	}
		
	
	/**
	 * <p>Elimina protocolo de una cadena si se encuentra.</p>
	 * @param url URL a limpiar.
	 * @return url Url ya limpia.
	 */
	public String removeProtocolIfExists(String url) {
		return url.replaceAll("(^\\s*[a-zA-Z]*\\:\\/\\/)(.*)", "$2");
	}
		
	/**
	 * <p>Elimina el slash inicial de una cadena si se encuentra.</p>
	 * @param url URL a limpiar.
	 * @return url Url ya limpia.
	 */
	public String removeLeadingSlashTrimingIfExists(String url) {
		// Only one leading slash is removed: "//a" becomes "/a".
		return url.replaceAll("(^\\s*\\/)(.*)", "$2");
	}
	
	/**
	 * <p>Elimina el slash final de una cadena si se encuentra.</p>
	 * @param url URL a limpiar.
	 * @return url Url ya limpia.
	 */
	public String removeTrailingSlashTrimingIfExists(String url) {
		// Removes one trailing slash plus trailing whitespace: "host/a/ " becomes "host/a", while
		// "a//" becomes "a/".
		return url.replaceAll("(.*)(\\/\\s*$)", "$1");
	}
	
	/**
	 * <p>Elimina los slashes inicial y final de una cadena si existen ambos.</p>
	 * @param url URL a limpiar.
	 * @return url Url ya limpia.
	 */
	public String removeBoundingSlashesTrimingIfAnyExist(String url) {
		// Changes the input only when it has both a leading and a trailing slash: "/a/b/" becomes
		// "a/b", while "/a" stays as it is.
		return url.replaceAll("(^\\s*\\/)(.*)(\\/\\s*$)", "$2");
	}

	/**
	 * <p>Crea una URL a partir de la ruta del fichero.</p>
	 * 
	 * @param path Ruta del fichero que se quiere convertir a URI.
	 * @return the URL object
	 * @throws MalformedURLException the malformed url exception
	 */
	public URL buildURLFromFilePath(String path) throws MalformedURLException {
		// A relative path is resolved against the working directory, and the result is a file:
		// URL.
		return Paths.get(path).toUri().toURL();
	}
	
	/**
	 * <p>Determina si una url es alcanzable o no.</p>
	 * @param obj url a validar.
	 * @return boolean true si es alcanzable.
	 */
	public boolean isURLReachable(URL obj) {
		
		HttpURLConnection con = null;
        try {			
			// A URL whose connection is not HTTP (for example file:) fails this cast. The catch
			// below reports it as unreachable.
			con = (HttpURLConnection) obj.openConnection();
	        con.setRequestMethod("GET");				
			
		    con.setRequestProperty("User-Agent", "Mozilla/5.0");
		    
		    List<Integer> validCodes = Arrays.asList(new Integer[] { HttpStatus.OK.value() });

		    // getResponseCode() sends the request. Only exactly 200 counts as reachable, so 204 or
		    // an unfollowed 3xx returns false.
		    return validCodes.contains(con.getResponseCode());
			
		} catch (Exception e) {			
			logger.error("Error de conexi\u00f3n al servicio {}",obj.toString(),e);
			return false;
		} finally {
			// Closes the connection's socket once the response code is known.
			if (con != null)
				con.disconnect();
		}        
       
    }
	
	
	/**
	 * Builds the url.
	 *
	 * @param urlBase the url base
	 * @return the string
	 */
	public String buildUrl(String urlBase) {
		StringBuilder builder = new StringBuilder();
		builder.append(urlBase);
		
		return builder.toString();
	}

	/**
	 * Builds the url.
	 * 
	 * @param urlBase La cadena formada por el nombre del servlet
	 * @param id Identificador del documento a consultar
	 * @return the string
	 */
	public String buildUrl(String urlBase, long id) {
		StringBuilder builder = new StringBuilder();
		builder.append(urlBase);
		builder.append("?id=");
		builder.append(id);
		
		return builder.toString();
	}
	
	/**
	 * Builds the url.
	 *
	 * @param urlBase the url base
	 * @param id the id
	 * @return the string
	 */
	public String buildUrl(String urlBase, String id) {
		StringBuilder builder = new StringBuilder();
		builder.append(urlBase);
		builder.append("?id=");
		builder.append(id);
		
		return builder.toString();
	}

	 /**
 	 * <p>
 	 * Metodo main para el debug.
	 * </p>
 	 * @param args
 	 *            Argumentos (no se necesitan)
 	 */
	public static void main(String[] args) {
		System.out.println("_".compareTo("00"));

	}
}
