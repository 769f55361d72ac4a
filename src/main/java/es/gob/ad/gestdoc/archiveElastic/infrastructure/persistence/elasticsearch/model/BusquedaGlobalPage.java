package es.gob.ad.gestdoc.archiveElastic.infrastructure.persistence.elasticsearch.model;

import java.util.List;

import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;

/**
 * BusquedaGlobalResultItem here is a type parameter, not the model class, so any element type is
 * accepted.
 */
public class BusquedaGlobalPage <BusquedaGlobalResultItem> {

	private PageImpl<BusquedaGlobalResultItem> page;
	
	public BusquedaGlobalPage(List<BusquedaGlobalResultItem> busquedaPage, Pageable pageable) {
        int offset = (int) pageable.getOffset();
        int start = !busquedaPage.isEmpty() && pageable.getPageNumber() != 0 ? Math.min(offset, busquedaPage.size()) : 0;
        // Cuts one page out of the full result list. Example: 35 items, page 2, size 10 gives
        // offset 20, start 20, end min(35, 30) = 30. Page 3 gives start 30, end 35. Page 4 gives start
        // min(40, 35) = 35, end 35, an empty page.
        int end = (int) ((busquedaPage.size() < (offset + Long.valueOf(pageable.getPageSize())) ? Long.valueOf(busquedaPage.size()) : pageable.getOffset() + Long.valueOf(pageable.getPageSize())));
        this.setPage(new PageImpl(busquedaPage.subList(start, end), pageable, busquedaPage.size()));
    }

	public void setPage(PageImpl<BusquedaGlobalResultItem> page) {
		this.page = page;
	}

	public PageImpl<BusquedaGlobalResultItem> getPage() {
		return page;
	}
	
	public List<BusquedaGlobalResultItem> getContenido(){
		return page.getContent();
	}
	
}
