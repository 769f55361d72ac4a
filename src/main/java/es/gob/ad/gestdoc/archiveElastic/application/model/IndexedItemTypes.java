/*
 * Lists the kinds of item the index holds, each with a Spanish description that is kept out of
 * JSON. Each constant is serialized as its lower-cased name, and valuesToString returns those same
 * names.
 */
package es.gob.ad.gestdoc.archiveElastic.application.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Enumerado con los tipos de elementos que puede contener el índice de búsqueda.</p>
 * <b>Project:</b> Gestdoc<br/>
 */
public enum IndexedItemTypes {

   EXPEDIENT("Expediente"), DOCUMENT("Documento");

   private String descripcion;

   IndexedItemTypes(final String descripcion){
      this.descripcion= descripcion;
   }


   public static String[] valuesToString() {
      return valuesToString(IndexedItemTypes.values());
   }


   /**
    * Collects the lower-cased names in argument order: EXPEDIENT, DOCUMENT gives {"expedient",
    * "document"}, and no arguments give an empty array.
    */
   public static String[] valuesToString(final IndexedItemTypes... items){
      List<String> result = new ArrayList<>();
      for (final IndexedItemTypes item : items){
         result.add(item.toString());
      }
      return result.toArray(new String[result.size()]);
   }


   /**
    * JsonValue makes this lower-cased name the constant's JSON form.
    */
   @Override
   @JsonValue
   public String toString(){
      return super.toString().toLowerCase();
   }

   @JsonIgnore
   public String getDescripcion() {
      return this.descripcion;
   }


}
