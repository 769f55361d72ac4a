/*
 * Maps the keys of special metadata, each in a V1 and a V2 variant, to the eEMGDE element names
 * they stand for, in one shared static map.
 */
package es.gob.ad.gestdoc.archiveElastic.application.model.nested;

import java.util.HashMap;
import java.util.Map;

/**
 * Identificadores "especiales"
 *
 */
public class SpecialMetadataIdentifiers {
    /**
     * Identificadores "especiales" de eEMGDE
     */
    public static final Map<String, String> EEMGDE_IDENTIFIERS = new HashMap<String, String>() {{
        // The double-brace block fills an anonymous HashMap subclass once, when the class loads.
        // For most keys both versions give the same element; for example, the V1 and V2
        // natural-name keys both give eEMGDE3.1.Nombre.NombreNatural.
        put("NOMBRE_NOMBRE_NATURAL_V1", "eEMGDE3.1.Nombre.NombreNatural");
        put("NOMBRE_NOMBRE_NATURAL_V2", "eEMGDE3.1.Nombre.NombreNatural");
        put("FECHAS_FECHA_FIN_V1", "eEMGDE4.2.Fechas.FechaFin");
        put("FECHAS_FECHA_FIN_V2", "eEMGDE4.2.Fechas.FechaFin");
        put("SEGURIDAD_SENSIBILIDAD_DATOS_CARACTER_PERSONAL_V1", "eEMGDE8.4.Seguridad.SensibilidadDatosCaracterPersonal");
        put("SEGURIDAD_SENSIBILIDAD_DATOS_CARACTER_PERSONAL_V2", "eEMGDE8.4.Seguridad.SensibilidadDatosCaracterPersonal");
        put("SEGURIDAD_NIVEL_CONFIDENCIALIDAD_INFORMACION_V1", "eEMGDE8.6.Seguridad.NivelConfidencialidadInformacion");
        put("SEGURIDAD_NIVEL_CONFIDENCIALIDAD_INFORMACION_V2", "eEMGDE8.6.Seguridad.NivelConfidencialidadInformacion");
        put("DERECHOS_ACCESO_USO_REUTILIZACION_CONDICIONES_ACCESO_REUTILIZACION_V1", "eEMGDE9.2.DerechosAccesoUsoReutilizacion.CondicionesAccesoUsoReutilizacion");
        // Only this pair differs: V1 gives the 9.2 access, use and reuse conditions element, and
        // V2 gives the 9.4 reuse conditions element.
        put("DERECHOS_ACCESO_USO_REUTILIZACION_CONDICIONES_ACCESO_REUTILIZACION_V2", "eEMGDE9.4.DerechosAccesoUsoReutilizacion.CondicionesReutilizacion");
    }};
}
