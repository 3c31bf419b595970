package tw.edu.cyrara.csie.lab.core.ai.cells.ligand;

import java.util.Map;

public interface ILigand
	{
		/**
		 * @return A map contains string-key and object-value.
		 */
		public Map<String, Object> getReference();

		/**
		 * @return A map contains string-key and object-value.
		 */
		public Map<String, Object> getCollection();

		/**
		 * Bound maps are kept apart from the maps returned by getReference and getCollection.
		 */
		public void bindCollection(Map<String, Object> collection);

		public void bindReference(Map<String, Object> reference);

		/**
		 * Return a map contains both {@code bindReference} and {@code bindCollection}.
		 * 
		 * @return A new map holding the entries of both bound maps.
		 */
		public Map<String, Object> getBind();
	}
