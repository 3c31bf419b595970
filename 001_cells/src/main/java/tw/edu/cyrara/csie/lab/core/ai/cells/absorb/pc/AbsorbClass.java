/*
 * Runs a method chosen by name on a fresh instance of a class chosen by name, passing one
 * argument. The class needs a public no-argument constructor. The method must be public and
 * declared with a parameter of exactly the argument's runtime class, because getMethod matches
 * parameter types exactly.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.absorb.pc;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import tw.edu.cyrara.csie.lab.core.ai.cells.util.BDILog;

public class AbsorbClass{
	/* To execute plan code and get the result */
	public static Object getResult(String className, String methodName, Object obj) {
		Object result=null;
		try{Class orderClass = Class.forName(className);Object classObject = orderClass.newInstance();
			Class[] useAsParameter = new Class[1];useAsParameter[0] = obj.getClass();
			Method method = orderClass.getMethod(methodName, useAsParameter);Object[] parameters = new Object[1];parameters[0] = obj;
			result =  method.invoke(classObject, parameters);			
		}catch(ClassNotFoundException e){BDILog.print("AbsorbClass","getResult()", BDILog.getStackTrace(e));
		}catch(InstantiationException e){BDILog.print("AbsorbClass","getResult()", BDILog.getStackTrace(e));
		}catch(IllegalAccessException e){BDILog.print("AbsorbClass","getResult()", BDILog.getStackTrace(e));
		}catch(NoSuchMethodException e){BDILog.print("AbsorbClass","getResult()", BDILog.getStackTrace(e));
		}catch(SecurityException e){BDILog.print("AbsorbClass","getResult()", BDILog.getStackTrace(e));
		}catch(IllegalArgumentException e){BDILog.print("AbsorbClass","getResult()", BDILog.getStackTrace(e));
		}catch(InvocationTargetException e){BDILog.print("AbsorbClass","getResult()", BDILog.getStackTrace(e));}
		// Stays null on any caught failure, so a failure cannot be told apart from a method that
		// returns null. A null obj throws from obj.getClass(), and that exception is not caught
		// here.
		return result;
	}
}
