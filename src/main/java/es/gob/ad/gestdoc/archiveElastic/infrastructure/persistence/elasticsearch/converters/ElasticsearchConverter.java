package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.converters;

import es.gob.ad.gestdoc.archiveElastic.application.model.DocumentElasticsearchDTO;
import es.gob.ad.gestdoc.archiveElastic.application.model.ExpedientElasticsearchDTO;
import es.gob.ad.gestdoc.archiveElastic.application.model.SearchResultDTO;
import es.gob.ad.gestdoc.archiveElastic.application.model.nested.ArchiveCenterDTO;
import es.gob.ad.gestdoc.archiveElastic.application.model.nested.AttachmentDTO;
import es.gob.ad.gestdoc.archiveElastic.application.model.nested.EstadoExpedienteDTO;
import es.gob.ad.gestdoc.archiveElastic.application.model.nested.MetadataDTO;
import es.gob.ad.gestdoc.archiveElastic.application.model.nested.SearchAggregationDTO;
import es.gob.ad.gestdoc.archiveElastic.application.model.nested.SearchAggregationsDTO;
import es.gob.ad.gestdoc.archiveElastic.application.model.nested.SearchHighlightDTO;
import es.gob.ad.gestdoc.archiveElastic.application.model.nested.SearchOrdenacionDTO;
import es.gob.ad.gestdoc.archiveElastic.application.model.nested.SearchOrdenacionDireccionEnum;
import es.gob.ad.gestdoc.archiveElastic.application.model.nested.SearchPaginacionDTO;
import es.gob.ad.gestdoc.archiveElastic.application.model.nested.SerieDocumentalDTO;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.docexp.actualizacion.masiva.claves.ClaveDocumentElasticsearch;
import es.gob.ad.gestdoc.archiveElastic.application.usecase.docexp.actualizacion.masiva.claves.ClaveExpedientElasticsearch;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.BusquedaGlobalHighlightItem;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.BusquedaGlobalResultItem;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.DocumentElasticsearchItem;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.ExpedientElasticsearchItem;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.nested.ArchiveCenterItem;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.nested.AttachmentItem;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.nested.EstadoExpedienteItem;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.nested.MetadataItem;
import es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model.nested.SerieDocumentalItem;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.elasticsearch.search.aggregations.Aggregations;
import org.elasticsearch.search.aggregations.bucket.terms.Terms;
import org.joda.time.DateTime;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;

import reactor.core.publisher.Flux;

/**
 * <p>Clase que convierte de <code>Item</code> a <code>DTO</code> y viceversa.</p>
 *
 */
public class ElasticsearchConverter {

    /** Literal para los nombres de las claves de trazabilidad. */
    private static final String METADATA_TRAZABILIDAD = ".Trazabilidad.";

    /**
     * Convierte un <code>ArchiveCenterDTO</code> en un <code>ArchiveCenterItem</code>.
     * @param dto <code>ArchiveCenterDTO</code> a convertir.
     * @return <code>ArchiveCenterItem</code> resultante de la conversi&oacute;n.
     */
    public static ArchiveCenterItem centroArchivoConvert(ArchiveCenterDTO dto) {
        // A null DTO gives a null item. The composite converters rely on this so that an absent
        // nested part stays absent instead of failing.
        ArchiveCenterItem item = null;
        if (dto != null) {
            item = new ArchiveCenterItem();
            item.setId(dto.getId());
            item.setNombre(dto.getNombre());
        }
        return item;
    }

    /**
     * Convierte un <code>ArchiveCenterItem</code> en un <code>ArchiveCenterDTO</code>.
     * @param item <code>ArchiveCenterItem</code> a convertir.
     * @return <code>ArchiveCenterDTO</code> resultante de la conversi&oacute;n.
     */
    public static ArchiveCenterDTO centroArchivoConvert(ArchiveCenterItem item) {
        // A null item gives a null DTO, for the same reason as the opposite direction.
        ArchiveCenterDTO dto = null;
        if (item != null) {
            dto = new ArchiveCenterDTO();
            dto.setId(item.getId());
            dto.setNombre(item.getNombre());
        }
        return dto;
    }

    /**
     * Convierte un <code>EstadoExpedienteDTO</code> en un <code>EstadoExpedienteItem</code>.
     * @param dto <code>EstadoExpedienteDTO</code> a convertir.
     * @return <code>EstadoExpedienteItem</code> resultante de la conversi&oacute;n.
     */
    public static EstadoExpedienteItem estadoExpedienteConvert(EstadoExpedienteDTO dto) {
        EstadoExpedienteItem item = null;
        if (dto != null) {
            item = new EstadoExpedienteItem();
            item.setDescripcion(dto.getDescripcion());
            item.setNombre(dto.getNombre());
        }
        return item;
    }

    /**
     * Convierte un <code>EstadoExpedienteItem</code> en un <code>EstadoExpedienteDTO</code>.
     * @param item <code>EstadoExpedienteItem</code> a convertir.
     * @return <code>EstadoExpedienteDTO</code> resultante de la conversi&oacute;n.
     */
    public static EstadoExpedienteDTO estadoExpedienteConvert(EstadoExpedienteItem item) {
        EstadoExpedienteDTO dto = null;
        if (item != null) {
            dto = new EstadoExpedienteDTO();
            dto.setDescripcion(item.getDescripcion());
            dto.setNombre(item.getNombre());
        }
        return dto;
    }

    /**
     * Convierte un <code>MetadataDTO</code> en un <code>MetadataItem</code>.
     * @param dto <code>MetadataDTO</code> a convertir.
     * @return <code>MetadataItem</code> resultante de la conversi&oacute;n.
     */
    public static MetadataItem metadataItemConvert(MetadataDTO dto) {
        MetadataItem item = null;
        if (dto != null) {
            item = new MetadataItem();
            item.setId(dto.getId());
            item.setValue(dto.getValue());
        }
        return item;
    }

    /**
     * Convierte un <code>MetadataItem</code> en un <code>MetadataDTO</code>.
     * @param item <code>MetadataItem</code> a convertir.
     * @return <code>MetadataDTO</code> resultante de la conversi&oacute;n.
     */
    public static MetadataDTO metadataItemConvert(MetadataItem item) {
        MetadataDTO dto = null;
        if (item != null) {
            dto = new MetadataDTO();
            dto.setId(item.getId());
            dto.setValue(item.getValue());
        }
        return dto;
    }

    /**
     * Convierte los <code>MetadataDTO</code> de un documento o expediente de <i>Gestdoc</i> en un
     * <code>MetadataItem[]</code>, descartando los de trazabilidad. En el caso de que el argumento sea
     * <code>null</code> o 0 elementos, se devolver&aacute; <code>null</code>.
     *
     * @param dtos <code>MetadataDTO[]</code> a convertir.
     * @return <code>MetadataItem[]</code> resultante de la conversi&oacute;n.
     */
    public static MetadataItem[] metadataItemsConvert(MetadataDTO[] dtos) {
        if (dtos != null && dtos.length > 0) {
            // Entries whose id contains ".Trazabilidad." are dropped here and kept by
            // metadataTrazabilidadItemsConvert, so the two calls on the same array split it with
            // no overlap and no loss. Every element and its id must be non-null, because contains
            // is called on the id. If every entry is filtered out, the result is an empty array,
            // not null. Null comes back only for a null or zero-length argument.
            List<MetadataItem> itemsList = Arrays.asList(dtos).stream()
                .filter(dto -> !dto.getId().contains(METADATA_TRAZABILIDAD))
                .map(dto -> metadataItemConvert(dto)).collect(Collectors.toList());

            return itemsList.toArray(new MetadataItem[itemsList.size()]);
        }
        return null;
    }

    /**
     * Convierte las trazabilidades de un documento o expediente de <i>Gestdoc</i>
     * (metadatos adicionales que contienen <code>.Trazabilidad.</code> en su nombre), en
     * <code>MetadataItem[]</code>. En el caso de que el argumento sea <code>null</code> o 0 elementos,
     * se devolver&aacute; <code>null</code>.
     *
     * @param dtos <code>MetadataDTO[]</code> a convertir.
     * @return <code>MetadataItem[]</code> resultante de la conversi&oacute;n.
     */
    public static MetadataItem[] metadataTrazabilidadItemsConvert(MetadataDTO[] dtos) {
        if (dtos != null && dtos.length > 0) {
            // This filter is the exact complement of the one in
            // metadataItemsConvert(MetadataDTO[]). The match is a case-sensitive substring test
            // that needs the dots on both sides: "a.Trazabilidad.b" matches, while
            // "Trazabilidad.b" and "a.trazabilidad.b" do not.
            List<MetadataItem> itemsList = Arrays.asList(dtos).stream()
                .filter(dto -> dto.getId().contains(METADATA_TRAZABILIDAD))
                .map(dto -> metadataItemConvert(dto)).collect(Collectors.toList());
            return itemsList.toArray(new MetadataItem[itemsList.size()]);
        }
        return null;
    }

    /**
     * Convierte un <code>MetadataItem[]</code> en un <code>MetadataDTO[]</code>.
     * En el caso de que el argumento sea <code>null</code> o 0 elementos, se devolver&aacute;
     * <code>null</code>.
     * @param items <code>MetadataItem[]</code> a convertir.
     * @return <code>MetadataDTO[]</code> resultante de la conversi&oacute;n.
     */
    public static MetadataDTO[] metadataItemsConvert(MetadataItem[] items) {
        // This direction does no filtering: every item is copied, in order. Null elements become
        // null elements.
        if (items != null && items.length > 0) {
            List<MetadataDTO> dtoList = Arrays.asList(items).stream()
                .map(item -> metadataItemConvert(item)).collect(Collectors.toList());
            return dtoList.toArray(new MetadataDTO[dtoList.size()]);
        }
        return null;
    }

    /**
     * Convierte un <code>SerieDocumentalDTO</code> en un <code>SerieDocumentalItem</code>.
     * @param dto <code>SerieDocumentalDTO</code> a convertir.
     * @return <code>SerieDocumentalItem</code> resultante de la conversi&oacute;n.
     */
    public static SerieDocumentalItem serieDocumentalConvert(SerieDocumentalDTO dto) {
        SerieDocumentalItem item = null;
        if (dto != null) {
            item = new SerieDocumentalItem();
            item.setId(dto.getId());
            item.setCodigoClasificacionFuncional(dto.getCodigoClasificacionFuncional());
            item.setNombre(dto.getNombre());
            item.setUnidadOrganica(dto.getUnidadOrganica());
        }
        return item;
    }

    /**
     * Convierte un <code>SerieDocumentalItem</code> en un <code>SerieDocumentalDTO</code>.
     * @param item <code>SerieDocumentalItem</code> a convertir.
     * @return <code>SerieDocumentalDTO</code> resultante de la conversi&oacute;n.
     */
    public static SerieDocumentalDTO serieDocumentalConvert(SerieDocumentalItem item) {
        SerieDocumentalDTO dto = null;
        if (item != null) {
            dto = new SerieDocumentalDTO();
            dto.setId(item.getId());
            dto.setCodigoClasificacionFuncional(item.getCodigoClasificacionFuncional());
            dto.setNombre(item.getNombre());
            dto.setUnidadOrganica(item.getUnidadOrganica());
        }
        return dto;
    }

    /**
     * Convierte un <code>AttachmentDTO</code> en un <code>AttachmentItem</code>.
     * @param dto <code>AttachmentDTO</code> a convertir.
     * @return <code>AttachmentItem</code> resultante de la conversi&oacute;n.
     */
    public static AttachmentItem attachmentConvert(AttachmentDTO dto) {
        AttachmentItem item = null;
        if (dto != null) {
            item = new AttachmentItem();
            item.setAuthor(dto.getAuthor());
            item.setContent(dto.getContent());
            item.setContentLength(dto.getContentLength());
            item.setContentType(dto.getContentType());
            item.setDate(dto.getDate());
            item.setKeywords(dto.getKeywords());
            item.setLanguage(dto.getLanguage());
            item.setName(dto.getName());
            item.setTitle(dto.getTitle());
        }
        return item;
    }

    /**
     * Convierte un <code>AttachmentItem</code> en un <code>AttachmentDTO</code>.
     * @param item <code>AttachmentItem</code> a convertir.
     * @return <code>AttachmentDTO</code> resultante de la conversi&oacute;n.
     */
    public static AttachmentDTO attachmentConvert(AttachmentItem item) {
        AttachmentDTO dto = null;
        if (item != null) {
            dto = new AttachmentDTO();
            dto.setAuthor(item.getAuthor());
            dto.setContent(item.getContent());
            dto.setContentLength(item.getContentLength());
            dto.setContentType(item.getContentType());
            dto.setDate(item.getDate());
            dto.setKeywords(item.getKeywords());
            dto.setLanguage(item.getLanguage());
            dto.setName(item.getName());
            dto.setTitle(item.getTitle());
        }
        return dto;
    }

    /**
     * Convierte un <code>ExpedientElasticsearchDTO</code> en un <code>ExpedientElasticsearchItem</code>.
     * @param dto <code>ExpedientElasticsearchDTO</code> a convertir.
     * @return <code>ExpedientElasticsearchItem</code> resultante de la conversi&oacute;n.
     */
    public static ExpedientElasticsearchItem expedientElasticSearchConverter(ExpedientElasticsearchDTO dto) {
        ExpedientElasticsearchItem item = null;
        if (dto != null) {
            // Each field is copied explicitly. A field added to both the DTO and the item is
            // dropped unless it is also set here and in the reverse conversion.
            item = new ExpedientElasticsearchItem();
            item.setCentroArchivo(ElasticsearchConverter.centroArchivoConvert(dto.getCentroArchivo()));
            item.setCodigoClasificacionFuncional(dto.getCodigoClasificacionFuncional());
            item.setEstadoExpediente(ElasticsearchConverter.estadoExpedienteConvert(dto.getEstadoExpediente()));
            item.setFechaCreacion(dto.getFechaCreacion());
            if (dto.getFechaIngreso() != null) {
                // Only the calendar day in the JVM default time zone is kept, and the time of day
                // is lost. The stored day depends on the server zone: 00:30 in a zone one hour
                // ahead of UTC is 23:30 UTC of the previous day, so a server running in UTC stores
                // the previous day.
                item.setFechaIngreso(dto.getFechaIngreso().toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
            }
            item.setFechaModificacion(dto.getFechaModificacion());
            item.setId(dto.getId());
            item.setIdExpediente(dto.getIdExpediente());
            item.setMetadatoCondicionesReutilizacion(dto.getMetadatoCondicionesReutilizacion());
            item.setMetadatoFechaFin(dto.getMetadatoFechaFin());
            if (dto.getMetadatoFechaFinExpediente() != null) {
                // toDate keeps the instant but drops the Joda time zone.
                item.setMetadatoFechaFinExpediente(dto.getMetadatoFechaFinExpediente().toDate());
            }
            item.setMetadatoNivelConfidencialidad(dto.getMetadatoNivelConfidencialidad());
            item.setMetadatoNombreNatural(dto.getMetadatoNombreNatural());
            item.setMetadatoSensibilidadDatosPersonales(dto.getMetadatoSensibilidadDatosPersonales());
            // ENI metadata go through the same filtering overload, so ENI entries whose id
            // contains ".Trazabilidad." are dropped. Unlike additional metadata, they are not
            // copied to metadatosTrazabilidad.
            item.setMetadatosEni(ElasticsearchConverter.metadataItemsConvert(dto.getMetadatosEni()));
            item.setMetadatosAdicionales(ElasticsearchConverter.metadataItemsConvert(dto.getMetadatosAdicionales()));
            // Both arrays are built from metadatosAdicionales, so each additional metadatum ends
            // up in exactly one of them.
            item.setMetadatosTrazabilidad(ElasticsearchConverter.metadataTrazabilidadItemsConvert(dto.getMetadatosAdicionales()));
            item.setSerieDocumental(ElasticsearchConverter.serieDocumentalConvert(dto.getSerieDocumental()));
            item.setTipo(dto.getTipo());
            item.setTitulo(dto.getTitulo());
            item.setUriNas(dto.getUriNas());
        }
        return item;
    }

    /**
     * Convierte un <code>ExpedientElasticsearchItem</code> en un <code>ExpedientElasticsearchDTO</code>.
     * @param item <code>ExpedientElasticsearchItem</code> a convertir.
     * @return <code>ExpedientElasticsearchDTO</code> resultante de la conversi&oacute;n.
     */
    public static ExpedientElasticsearchDTO expedientElasticSearchConverter(ExpedientElasticsearchItem item) {
        ExpedientElasticsearchDTO dto = null;
        if (item != null) {
            dto = new ExpedientElasticsearchDTO();
            dto.setCentroArchivo(ElasticsearchConverter.centroArchivoConvert(item.getCentroArchivo()));
            dto.setCodigoClasificacionFuncional(item.getCodigoClasificacionFuncional());
            dto.setEstadoExpediente(ElasticsearchConverter.estadoExpedienteConvert(item.getEstadoExpediente()));
            dto.setFechaCreacion(item.getFechaCreacion());
            if (item.getFechaIngreso() != null) {
                // The Date is rebuilt at 00:00 in the JVM default zone, so a value stored from a
                // DTO comes back with its time at midnight: 14:45 becomes 00:00 of the same day.
                dto.setFechaIngreso(Date.from(item.getFechaIngreso().atStartOfDay().atZone(ZoneId.systemDefault()).toInstant()));
            }
            dto.setFechaModificacion(item.getFechaModificacion());
            dto.setId(item.getId());
            dto.setIdExpediente(item.getIdExpediente());
            dto.setMetadatoCondicionesReutilizacion(item.getMetadatoCondicionesReutilizacion());
            dto.setMetadatoFechaFin(item.getMetadatoFechaFin());
            if (item.getMetadatoFechaFinExpediente() != null) {
                // new DateTime(Date) takes the Joda default zone, so the instant survives a round
                // trip while the zone the value had before being stored does not.
                dto.setMetadatoFechaFinExpediente(new DateTime(item.getMetadatoFechaFinExpediente()));
            }
            dto.setMetadatoNivelConfidencialidad(item.getMetadatoNivelConfidencialidad());
            dto.setMetadatoNombreNatural(item.getMetadatoNombreNatural());
            dto.setMetadatoSensibilidadDatosPersonales(item.getMetadatoSensibilidadDatosPersonales());
            dto.setMetadatosEni(ElasticsearchConverter.metadataItemsConvert(item.getMetadatosEni()));
            // The item's metadatosTrazabilidad is not read, so the resulting DTO's
            // metadatosAdicionales holds only the entries that passed the filter when the item was
            // built. Trazabilidad entries do not come back to the DTO through this method.
            dto.setMetadatosAdicionales(ElasticsearchConverter.metadataItemsConvert(item.getMetadatosAdicionales()));
            dto.setSerieDocumental(ElasticsearchConverter.serieDocumentalConvert(item.getSerieDocumental()));
            dto.setTipo(item.getTipo());
            dto.setTitulo(item.getTitulo());
            dto.setUriNas(item.getUriNas());
        }
        return dto;
    }

    /**
     * Convierte un <code>Flux&lt;ExpedientElasticsearchItem&gt;</code> en un
     * <code>Flux&lt;ExpedientElasticsearchDTO&gt;</code>, utilizando
     * <code>expedientElasticSearchConverter(ExpedientElasticsearchItem)</code>
     * por cada uno de los elementos que contenga el <code>Flux</code>.
     *
     * @param items <code>Flux&lt;ExpedientElasticsearchItem&gt;</code> a convertir.
     * @return <code>Flux&lt;ExpedientElasticsearchDTO&gt;</code> resultante de la conversi&oacute;n.
     */
    public static Flux<ExpedientElasticsearchDTO> expedientElasticSearchConverter(Flux<ExpedientElasticsearchItem> items) {
        // Conversion runs lazily, only when the result is subscribed. Reactor does not allow null
        // elements, so each item reaching the converter is non-null and the mapped value is never
        // null. An error in the source is passed on unchanged.
        return items.map(item -> expedientElasticSearchConverter(item));
    }

    /**
     * Devuelve un {@code List} de objetos {@code ExpedientElasticsearchItem} a partir de un {@code List} de objetos
     * {@code ExpedientElasticsearchDTO} usando el convertidor correspondiente.
     *
     * @param dtos Listado de objetos {@code ExpedientElasticsearchDTO} a convertir.
     * @return Listado de objetos {@code ExpedientElasticsearchItem} con los datos procedentes del listado origen.
     */
    public static List<ExpedientElasticsearchItem> expedientElasticSearchConverter(List<ExpedientElasticsearchDTO> dtos) {
        // The list itself must not be null. Null elements stay as null entries in the result, in
        // the same order.
        return dtos.stream().map(dto -> expedientElasticSearchConverter(dto)).collect(Collectors.toList());
    }

    /**
     * Convierte un <code>DocumentElasticsearchDTO</code> en un <code>DocumentElasticsearchItem</code>.
     *
     * @param dto <code>DocumentElasticsearchDTO</code> a convertir.
     * @return <code>DocumentElasticsearchItem</code> resultante de la conversi&oacute;n.
     */
    public static DocumentElasticsearchItem documentElasticSearchConverter(DocumentElasticsearchDTO dto) {
        DocumentElasticsearchItem item = null;
        if (dto != null) {
            item = new DocumentElasticsearchItem();
            item.setCentroArchivo(ElasticsearchConverter.centroArchivoConvert(dto.getCentroArchivo()));
            item.setCodigoClasificacionFuncional(dto.getCodigoClasificacionFuncional());
            item.setEstadoExpediente(ElasticsearchConverter.estadoExpedienteConvert(dto.getEstadoExpediente()));
            item.setFechaCreacion(dto.getFechaCreacion());
            if (dto.getFechaIngreso() != null) {
                item.setFechaIngreso(dto.getFechaIngreso().toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
            }
            item.setFechaModificacion(dto.getFechaModificacion());
            item.setId(dto.getId());
            item.setIdExpediente(dto.getIdExpediente());
            item.setMetadatoCondicionesReutilizacion(dto.getMetadatoCondicionesReutilizacion());
            item.setMetadatoFechaFin(dto.getMetadatoFechaFin());
            if (dto.getMetadatoFechaFinExpediente() != null) {
                item.setMetadatoFechaFinExpediente(dto.getMetadatoFechaFinExpediente().toDate());
            }
            item.setMetadatoNivelConfidencialidad(dto.getMetadatoNivelConfidencialidad());
            item.setMetadatoNombreNatural(dto.getMetadatoNombreNatural());
            item.setMetadatoSensibilidadDatosPersonales(dto.getMetadatoSensibilidadDatosPersonales());
            item.setMetadatosEni(ElasticsearchConverter.metadataItemsConvert(dto.getMetadatosEni()));
            item.setMetadatosAdicionales(ElasticsearchConverter.metadataItemsConvert(dto.getMetadatosAdicionales()));
            item.setMetadatosTrazabilidad(ElasticsearchConverter.metadataTrazabilidadItemsConvert(dto.getMetadatosAdicionales()));
            item.setSerieDocumental(ElasticsearchConverter.serieDocumentalConvert(dto.getSerieDocumental()));
            item.setTipo(dto.getTipo());
            item.setTitulo(dto.getTitulo());
            item.setUriNas(dto.getUriNas());
            // These fields exist only on documents. The rest mirrors the expedient conversion,
            // including the split of additional metadata and the day-only entry date.
            item.setIdDocumento(dto.getIdDocumento());
            item.setMetadatoNombreNaturalExpediente(dto.getMetadatoNombreNaturalExpediente());
	        item.setOrigenDocumento(dto.getOrigenDocumento());
            item.setMetadatosContenido(ElasticsearchConverter.attachmentConvert(dto.getMetadatosContenido()));
        }
        return item;
    }

    /**
     * Convierte un <code>DocumentElasticsearchItem</code> en un <code>DocumentElasticsearchDTO</code>.
     *
     * @param item <code>DocumentElasticsearchItem</code> a convertir.
     * @return <code>DocumentElasticsearchDTO</code> resultante de la conversi&oacute;n.
     */
    public static DocumentElasticsearchDTO documentElasticSearchConverter(DocumentElasticsearchItem item) {
        DocumentElasticsearchDTO dto = null;
        if (item != null) {
            dto = new DocumentElasticsearchDTO();
            dto.setCentroArchivo(ElasticsearchConverter.centroArchivoConvert(item.getCentroArchivo()));
            dto.setCodigoClasificacionFuncional(item.getCodigoClasificacionFuncional());
            dto.setEstadoExpediente(ElasticsearchConverter.estadoExpedienteConvert(item.getEstadoExpediente()));
            dto.setFechaCreacion(item.getFechaCreacion());
            if (item.getFechaIngreso() != null) {
                dto.setFechaIngreso(Date.from(item.getFechaIngreso().atStartOfDay().atZone(ZoneId.systemDefault()).toInstant()));
            }
            dto.setFechaModificacion(item.getFechaModificacion());
            dto.setId(item.getId());
            dto.setIdExpediente(item.getIdExpediente());
            dto.setMetadatoCondicionesReutilizacion(item.getMetadatoCondicionesReutilizacion());
            dto.setMetadatoFechaFin(item.getMetadatoFechaFin());
            if (item.getMetadatoFechaFinExpediente() != null) {
                dto.setMetadatoFechaFinExpediente(new DateTime(item.getMetadatoFechaFinExpediente()));
            }
            dto.setMetadatoNivelConfidencialidad(item.getMetadatoNivelConfidencialidad());
            dto.setMetadatoNombreNatural(item.getMetadatoNombreNatural());
            dto.setMetadatoSensibilidadDatosPersonales(item.getMetadatoSensibilidadDatosPersonales());
            dto.setMetadatosEni(ElasticsearchConverter.metadataItemsConvert(item.getMetadatosEni()));
            dto.setMetadatosAdicionales(ElasticsearchConverter.metadataItemsConvert(item.getMetadatosAdicionales()));
            dto.setSerieDocumental(ElasticsearchConverter.serieDocumentalConvert(item.getSerieDocumental()));
            dto.setTipo(item.getTipo());
            dto.setTitulo(item.getTitulo());
            dto.setUriNas(item.getUriNas());
            // The document-only fields are read back here. As with expedients, trazabilidad
            // entries are not merged back into metadatosAdicionales.
            dto.setIdDocumento(item.getIdDocumento());
            dto.setMetadatoNombreNaturalExpediente(item.getMetadatoNombreNaturalExpediente());
	        dto.setOrigenDocumento(item.getOrigenDocumento());
            dto.setMetadatosContenido(ElasticsearchConverter.attachmentConvert(item.getMetadatosContenido()));
        }
        return dto;
    }

    /**
     * Convierte un <code>Flux&lt;DocumentElasticsearchItem&gt;</code> en un
     * <code>Flux&lt;DocumentElasticsearchDTO&gt;</code>, utilizando
     * <code>documentElasticSearchConverter(DocumentElasticsearchItem)</code>
     * por cada uno de los elementos que contenga el <code>Flux</code>.
     *
     * @param items <code>Flux&lt;DocumentElasticsearchItem&gt;</code> a convertir.
     * @return <code>Flux&lt;DocumentElasticsearchDTO&gt;</code> resultante de la conversi&oacute;n.
     */
    public static Flux<DocumentElasticsearchDTO> documentElasticSearchConverter(Flux<DocumentElasticsearchItem> items) {
        return items.map(item -> documentElasticSearchConverter(item));
    }

    /**
     * Devuelve un {@code List} de objetos {@code DocumentElasticsearchItem} a partir de un {@code List} de objetos
     * {@code DocumentElasticsearchDTO} usando el convertidor correspondiente.
     *
     * @param dtos Listado de objetos {@code DocumentElasticsearchDTO} a convertir.
     * @return Listado de objetos {@code DocumentElasticsearchItem} con los datos procedentes del listado origen.
     */
    public static List<DocumentElasticsearchItem> documentElasticSearchConverter(List<DocumentElasticsearchDTO> dtos) {
        return dtos.stream().map(dto -> documentElasticSearchConverter(dto)).collect(Collectors.toList());
    }

    /**
     * Convierte un <code>BusquedaGlobalHighlightItem</code> en un <code>SearchHighlightDTO</code>.
     * @param item <code>BusquedaGlobalHighlightItem</code> con el <i>highlight</i> a convertir.
     * @return <code>SearchHighlightDTO</code> resultante de la conversi&oacute;n.
     */
    public static SearchHighlightDTO highlightConvert(BusquedaGlobalHighlightItem item) {
    	// A null highlight gives null, so results without highlighting keep highlights null.
    	if (item != null) {
	    	SearchHighlightDTO dto = new SearchHighlightDTO();
	    	dto.setHighlightItem(item.getHighlightItem());
	    	return dto;

    	} else {
    		return null;
    	}
    }

    /**
     * Convierte un <code>BusquedaGlobalResultItem</code> en un <code>SearchResultDTO</code>.
     * @param item <code>BusquedaGlobalResultItem</code> con el documento o expediente de la b&uacute;squeda global a convertir.
     * @return <code>SearchResultDTO</code> resultante de la conversi&oacute;n.
     */
	public static SearchResultDTO searchResultConvert(BusquedaGlobalResultItem item) {
		// Unlike the other converters there is no null check here: a null item throws
		// NullPointerException.
		SearchResultDTO dto = new SearchResultDTO();

		dto.setIdDocumento(item.getIdDocumento());
		dto.setMetadatoNombreNaturalExpediente(item.getMetadatoNombreNaturalExpediente());
		// A null highlight on the item leaves highlights null on the result.
		dto.setHighlights(ElasticsearchConverter.highlightConvert(item.getHighlightItem()));
		dto.setTitulo(item.getTitulo());
		dto.setTipo(item.getTipo());
		dto.setCentroArchivo(ElasticsearchConverter.centroArchivoConvert(item.getCentroArchivo()));
		dto.setIdExpediente(item.getIdExpediente());
		if (item.getFechaIngreso() != null) {
			// Same day-to-midnight conversion in the JVM default zone as for stored documents and
			// expedients.
			dto.setFechaIngreso(Date.from(item.getFechaIngreso().atStartOfDay().atZone(ZoneId.systemDefault()).toInstant()));
		}
		dto.setSerieDocumental(ElasticsearchConverter.serieDocumentalConvert(item.getSerieDocumental()));
		dto.setMetadatosEni(ElasticsearchConverter.metadataItemsConvert(item.getMetadatosEni()));
		// No trazabilidad metadata are set on the result.
		dto.setMetadatosAdicionales(ElasticsearchConverter.metadataItemsConvert(item.getMetadatosAdicionales()));
		dto.setCodigoClasificacionFuncional(item.getCodigoClasificacionFuncional());
		dto.setMetadatoNombreNatural(item.getMetadatoNombreNatural());
		dto.setMetadatoFechaFin(item.getMetadatoFechaFin());
		dto.setMetadatoSensibilidadDatosPersonales(item.getMetadatoSensibilidadDatosPersonales());
		dto.setMetadatoNivelConfidencialidad(item.getMetadatoNivelConfidencialidad());
		dto.setMetadatoCondicionesReutilizacion(item.getMetadatoCondicionesReutilizacion());
		dto.setFechaCreacion(item.getFechaCreacion());
		dto.setFechaModificacion(item.getFechaModificacion());
		dto.setUriNas(item.getUriNas());
		if (item.getMetadatoFechaFinExpediente() != null) {
			dto.setMetadatoFechaFinExpediente(new DateTime(item.getMetadatoFechaFinExpediente()));
		}
		dto.setEstadoExpediente(ElasticsearchConverter.estadoExpedienteConvert(item.getEstadoExpediente()));
		dto.setId(item.getId());
		return dto;
	}

	 /**
     * Obtiene un listado de objetos <code>SearchResultDTO</code> a partir de una lista de objetos
     * <code>BusquedaGlobalResultItem</code>.
     * @param items Lista de objetos <code>BusquedaGlobalResultItem</code> a convertir.
     * @return Listado de objetos <code>SearchResultDTO</code>.
     */
	public static List<SearchResultDTO> searchResultConvert(List<BusquedaGlobalResultItem> items) {
		return items.stream()
				.map(item -> ElasticsearchConverter.searchResultConvert(item))
				.collect(Collectors.toList());
	}

	/**
	 * Convierte una <code>SearchPaginacionDTO</code> en una <code>Pageable</code> de <i>Spring</i>.
	 * @param paginacion <code>SearchPaginacionDTO</code> con los datos de paginaci&oacute;n a convertir.
	 * @return <code>Pageable</code> resultante de la conversi&oacute;n.
	 */
	public static Pageable  paginacionConvert(SearchPaginacionDTO paginacion) {
		// A null pagination gives null, not an unpaged request. Page number and size must be
		// non-null. PageRequest.of treats the page number as zero-based and rejects a negative
		// page, or a size below one, with IllegalArgumentException.
		if (paginacion != null) {
			Sort sort = null;
			// A null ordenacion leaves sort null. An empty array gives Sort.by of an empty list,
			// which is unsorted.
			if (paginacion.getOrdenacion() != null) {
				List<Sort.Order> orders = new ArrayList<>();
				// Orders keep their array order, which Spring uses as sort priority: the first
				// entry is the primary key.
				for (SearchOrdenacionDTO orden : paginacion.getOrdenacion()) {
					// Any direction other than DESC, including null, sorts ascending.
					if (SearchOrdenacionDireccionEnum.DESC.equals(orden.getDirection())) {
						orders.add(Sort.Order.desc(orden.getProperty()));
					} else {
						orders.add(Sort.Order.asc(orden.getProperty()));
					}
				}
				sort = Sort.by(orders);
			}

			return PageRequest.of(paginacion.getPageNumber().intValue(), paginacion.getPageSize().intValue(), sort);
		}

		return null;
	}

	/**
	 * Convierte una Pageable de Spring en un objeto SearchPaginacionDTO.
	 * @param pageable Pageable a convertir.
	 * @return SearchPaginacionDTO con la paginaci&oacute;n resultante de la conversi&oacute;n.
	 */
	public static SearchPaginacionDTO paginacionConvert(Pageable pageable) {
		if (pageable != null) {
			SearchPaginacionDTO paginacion = new SearchPaginacionDTO();
			paginacion.setPageNumber(pageable.getPageNumber());
			paginacion.setPageSize(pageable.getPageSize());
			// An unsorted Pageable leaves ordenacion null rather than an empty array. This matches
			// the reverse conversion, where a null ordenacion means no sort.
			if (pageable.getSort() != null && !pageable.getSort().isEmpty()) {
				List<SearchOrdenacionDTO> ordenaciones = new ArrayList<>();
				pageable.getSort().forEach(order -> ordenaciones.add(
						new SearchOrdenacionDTO(order.getProperty(),
								order.getDirection().equals(Sort.Direction.DESC) ?
										SearchOrdenacionDireccionEnum.DESC : SearchOrdenacionDireccionEnum.ASC)
						));

				paginacion.setOrdenacion(ordenaciones.toArray(new SearchOrdenacionDTO[ordenaciones.size()]));
			}
			return paginacion;
		}

		return null;
	}

	/**
	 * Convierte las <i>aggregations</i> de tipo <code>Terms</code> indicadas en un <code>SearchAggregationsDTO</code>.
	 * @param aggregations <code>Aggregations</code> de la b&uacute;squeda.
	 * @param termNames Nombres de las <i>aggregations</i> a convertir.
	 * @return <code>SearchAggregationsDTO</code> con el n&uacute;mero de documentos por cada t&eacute;rmino.
	 */
	public static SearchAggregationsDTO aggregationsConvert(final Aggregations aggregations, final String... termNames) {
		SearchAggregationsDTO dtos = new SearchAggregationsDTO();

		for (String termName : termNames) {
			// Each name must be a terms aggregation present in the response. A missing name gives
			// null and a NullPointerException on getBuckets. An aggregation of another type fails
			// the cast to Terms with ClassCastException.
			Terms tipos = aggregations.get(termName);
			SearchAggregationDTO dto = new SearchAggregationDTO();

			for (Terms.Bucket entry : tipos.getBuckets()) {
				entry.getKey();      // Term
				entry.getDocCount(); // Doc count

				// Cada uno de los resultados de la aggregation se introducen en el mapa. Para la aggregation
				// "tipo" se fuerza a minúsculas
		        dto.put("tipo".equals(termName) ? entry.getKey().toString().toLowerCase() : entry.getKey().toString(), entry.getDocCount());
		    }

			// Each aggregation is stored under its name without the last dotted suffix, so the
			// caller reads "tipo.keyword" under "tipo". Two names that differ only in that suffix
			// land on the same entry.
			dtos.put(getAggregationName(termName), dto);
		}

		return dtos;
	}

	private static String getAggregationName(final String fieldName) {
		// The name is cut at the last dot only: "tipo.keyword" gives "tipo", "a.b.c" gives "a.b",
		// and a name with no dot is returned unchanged.
		return fieldName.lastIndexOf(".") == -1 ? fieldName : fieldName.substring(0, fieldName.lastIndexOf("."));
	}


	/**
	 * Convierte un <i>Map</i> (<code>ClaveDocumentElasticsearch</code>, <code>DocumentElasticsearchDTO</code>) en otro
	 * <i>Map</i>, en el que la clave se mantiene y el valor es un <code>DocumentElasticsearchItem</code>.
	 *
	 * @param mapDtos <i>Map</i> a convertir.
	 * @return <i>Map</i> de (<code>ClaveDocumentElasticsearch</code>, <code>DocumentElasticsearchItem</code>)
	 * con todos los datos de <code>mapDtos</code>.
	 */
	public static Map<ClaveDocumentElasticsearch, DocumentElasticsearchItem> claveMapDocumentElasticsearchDtoConverter(Map<ClaveDocumentElasticsearch, DocumentElasticsearchDTO> mapDtos) {
		// Keys are reused as given, so key equality is whatever the Clave class defines, and a
		// null DTO value becomes a null item value. The result is a new HashMap: it has no defined
		// iteration order, and changes to it do not affect the source map.
		Map<ClaveDocumentElasticsearch, DocumentElasticsearchItem> mapItems = new HashMap<>();

		for(Map.Entry<ClaveDocumentElasticsearch, DocumentElasticsearchDTO> entry: mapDtos.entrySet()) {
			mapItems.put(entry.getKey(), documentElasticSearchConverter(entry.getValue()));
		}

		return mapItems;
	}

	/**
	 * Convierte un <i>Map</i> (<code>ClaveDocumentElasticsearch</code>, <code>DocumentElasticsearchItem</code>) en otro
	 * <i>Map</i>, en el que la clave se mantiene y el valor es un <code>DocumentElasticsearchDTO</code>.
	 *
	 * @param mapItems <i>Map</i> a convertir.
	 * @return <i>Map</i> de (<code>ClaveDocumentElasticsearch</code>, <code>DocumentElasticsearchDTO</code>)
	 * con todos los datos de <code>mapItems</code>.
	 */
	public static Map<ClaveDocumentElasticsearch, DocumentElasticsearchDTO> claveMapDocumentElasticsearchItemConverter(Map<ClaveDocumentElasticsearch, DocumentElasticsearchItem> mapItems) {
		// The same key and null-value handling applies as in the DTO-to-item map conversion.
		Map<ClaveDocumentElasticsearch, DocumentElasticsearchDTO> mapDtos = new HashMap<>();

		for(Map.Entry<ClaveDocumentElasticsearch, DocumentElasticsearchItem> entry: mapItems.entrySet()) {
			mapDtos.put(entry.getKey(), documentElasticSearchConverter(entry.getValue()));
		}

		return mapDtos;
	}

	/**
	 * Convierte un <i>Map</i> (<code>ClaveExpedientElasticsearch</code>, <code>ExpedientElasticsearchDTO</code>) en otro
	 * <i>Map</i>, en el que la clave se mantiene y el valor es un <code>ExpedientElasticsearchItem</code>.
	 *
	 * @param mapDtos <i>Map</i> a convertir.
	 * @return <i>Map</i> de (<code>ClaveExpedientElasticsearch</code>, <code>ExpedientElasticsearchItem</code>)
	 * con todos los datos de <code>mapDtos</code>.
	 */
	public static Map<ClaveExpedientElasticsearch, ExpedientElasticsearchItem> claveMapExpedientElasticsearchDtoConverter(Map<ClaveExpedientElasticsearch, ExpedientElasticsearchDTO> mapDtos) {
		// Keys are shared with the source map and null values stay null, as with the document
		// maps.
		Map<ClaveExpedientElasticsearch, ExpedientElasticsearchItem> mapItems = new HashMap<>();

		for(Map.Entry<ClaveExpedientElasticsearch, ExpedientElasticsearchDTO> entry: mapDtos.entrySet()) {
			mapItems.put(entry.getKey(), expedientElasticSearchConverter(entry.getValue()));
		}

		return mapItems;
	}

	/**
	 * Convierte un <i>Map</i> (<code>ClaveExpedientElasticsearch</code>, <code>ExpedientElasticsearchItem</code>) en otro
	 * <i>Map</i>, en el que la clave se mantiene y el valor es un <code>ExpedientElasticsearchDTO</code>.
	 *
	 * @param mapItems <i>Map</i> a convertir.
	 * @return <i>Map</i> de (<code>ClaveExpedientElasticsearch</code>, <code>ExpedientElasticsearchDTO</code>)
	 * con todos los datos de <code>mapItems</code>.
	 */
	public static Map<ClaveExpedientElasticsearch, ExpedientElasticsearchDTO> claveMapExpedientElasticsearchItemConverter(Map<ClaveExpedientElasticsearch, ExpedientElasticsearchItem> mapItems) {
		// The same rules apply in the item-to-DTO direction. Each value goes through the
		// per-expedient converter, so trazabilidad entries are not restored.
		Map<ClaveExpedientElasticsearch, ExpedientElasticsearchDTO> mapDtos = new HashMap<>();

		for(Map.Entry<ClaveExpedientElasticsearch, ExpedientElasticsearchItem> entry: mapItems.entrySet()) {
			mapDtos.put(entry.getKey(), expedientElasticSearchConverter(entry.getValue()));
		}

		return mapDtos;
	}

}
