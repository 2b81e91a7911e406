/*
 * Broadcasts refresh events through one static listener set shared by the whole process. Callers
 * register with setListener. Each onNotity call then invokes the matching onRefresh overload on
 * every listener whose gettype() equals the given type.
 */
package com.melbelia.veterantravel.base;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class RefreshListener {
	
	/**
	 * The listeners sit in a HashSet, so adding the same listener twice keeps one entry, and the
	 * order in which they are called is not fixed.
	 */
	static Set<Listener> list = new HashSet<>();
	
	public static void onNotity(String type){
	    Log.e("luow","type==="+type);
		for (Listener listener : list) {
		    Log.e("luow","listener.gettype()=="+listener.gettype());
			if(listener.gettype().equals(type)){
				listener.onRefresh();
			}
		}
	}
	
	public static void onNotity(String type,Object obj){
		for (Listener listener : list) {
			if(listener.gettype().equals(type)){
				listener.onRefresh(obj);
			}
		}
	}
	
	public static void onNotity(String type,String param,Object kVobj){
		for (Listener listener : list) {
			if(listener.gettype().equals(type)){
				listener.onRefresh(param,kVobj);
			}
		}
	}
	
	public static void setListener(Listener listener){
		list.add(listener);
	}
	
	public static void removeListener(Listener listener){
		list.remove(listener);
	}
	
	public interface Listener{
		public void onRefresh();
		public String gettype();
		public void onRefresh(Object object);
		public void onRefresh(String parmeters,Object object);
	}

}
