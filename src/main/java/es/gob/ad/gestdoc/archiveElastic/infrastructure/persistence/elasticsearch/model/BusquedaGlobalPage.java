package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model;

import java.util.List;

import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;

/**
 * <p>Página de los resultados de la búsqueda global, cortada de la lista completa de resultados.</p>
 *
 * @param <T> tipo de los elementos de la página
 */
public class BusquedaGlobalPage<T> {

	private PageImpl<T> page;
	
	public BusquedaGlobalPage(List<T> busquedaPage, Pageable pageable) {
        int offset = (int) pageable.getOffset();
        int start = !busquedaPage.isEmpty() && pageable.getPageNumber() != 0 ? Math.min(offset, busquedaPage.size()) : 0;
        // Cuts one page out of the full result list. Example: 35 items, page 2, size 10 gives
        // offset 20, start 20, end min(35, 30) = 30. Page 3 gives start 30, end 35. Page 4 gives start
        // min(40, 35) = 35, end 35, an empty page.
        int end = (int) (busquedaPage.size() < offset + pageable.getPageSize() ? busquedaPage.size() : pageable.getOffset() + pageable.getPageSize());
        this.setPage(new PageImpl<>(busquedaPage.subList(start, end), pageable, busquedaPage.size()));
    }

	public void setPage(PageImpl<T> page) {
		this.page = page;
	}

	public PageImpl<T> getPage() {
		return page;
	}
	
	public List<T> getContenido(){
		return page.getContent();
	}
	
}
