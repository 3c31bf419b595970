/*
 * Holds four concurrent maps from strings to objects. The reference and collection maps belong to
 * the object and are handed out live, while the two bound maps come from callers and are merged
 * only when getBind is called. Every method synchronizes on the instance, and toString prints only
 * the maps the object owns.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.ligand;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ALigand implements Serializable, ILigand
	{
		private static final long serialVersionUID = 1L;

		private ConcurrentHashMap<String, Object> reference = new ConcurrentHashMap<String, Object>();
		private ConcurrentHashMap<String, Object> collection = new ConcurrentHashMap<String, Object>();

		private ConcurrentHashMap<String, Object> bindReference = new ConcurrentHashMap<String, Object>();
		private ConcurrentHashMap<String, Object> bindCollection = new ConcurrentHashMap<String, Object>();

		@Override
		public synchronized Map<String, Object> getReference()
			{
				return reference;
			}

		@Override
		public synchronized Map<String, Object> getCollection()
			{
				return collection;
			}
		
		@Override
		public synchronized String toString()
			{
				StringBuffer result = new StringBuffer();
				result.append("{collection:{");
				
				for(Map.Entry<String, Object> entry : this.collection.entrySet())
					{
						String key = entry.getKey();
						result.append(key+":"+this.collection.get(key)+", ");
					}
				
				result.append("}, reference:{");
				
				for(Map.Entry<String, Object> entry : this.reference.entrySet())
					{
						String key = entry.getKey();
						result.append(key+":"+this.reference.get(key)+", ");
					}
				
				result.append("}}");
				
				// Strips each trailing separator: a collection holding a=1 first builds "{a:1, }"
				// and becomes "{a:1}", while empty maps give "{collection:{}, reference:{}}".
				return result.toString().replace(", }", "}");
			}

		@Override
		public synchronized void bindCollection(Map<String, Object> collection)
			{
				// The argument must be a ConcurrentHashMap or the cast throws ClassCastException;
				// it is kept by reference, so later changes to it show in getBind.
				this.bindCollection = (ConcurrentHashMap<String, Object>) collection;
			}

		@Override
		public synchronized void bindReference(Map<String, Object> reference)
			{
				this.bindReference = (ConcurrentHashMap<String, Object>) reference;
			}

		@Override
		public synchronized Map<String, Object> getBind()
			{
				// The collection entries are added last, so when a key is in both bound maps the
				// collection value wins.
				Map<String, Object> bind = new ConcurrentHashMap<String, Object>();
				bind.putAll(this.bindReference);
				bind.putAll(this.bindCollection);
				return bind;
			}

	}
