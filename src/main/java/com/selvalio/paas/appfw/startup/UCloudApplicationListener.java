/*
 * Runs a configured list of lifecycle hooks in response to Spring context events. The class names
 * come in through setApplicationInitializerClass. On each handled event, each name in turn is
 * loaded by reflection, instantiated through its no-argument constructor and given the event's
 * context. A static flag and lock, shared by all instances, make refresh and close alternate, so
 * repeated refresh events do not rerun init. A checked failure in one entry is printed and the
 * remaining entries still run.
 */
package com.selvalio.paas.appfw.startup;

import com.selvalio.paas.appfw.config.bean.ConfigurationBean;
import com.selvalio.paas.appfw.exception.ConfigurationException;

import java.util.Iterator;
import java.util.List;

import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ApplicationContextEvent;
import org.springframework.context.event.ContextClosedEvent;
import org.springframework.context.event.ContextRefreshedEvent;

/**
 * On the first context refresh this runs init for each listed class, and on context close it runs
 * destroy, in list order; a refresh after that close runs init again.
 */
public class UCloudApplicationListener extends ConfigurationBean implements ApplicationListener<ApplicationContextEvent>
{
	private static final long serialVersionUID = 9209999394153642419L;
	/** 初始化类 */
	private List<String> m_applicationInitializerClass;
	
	/**
	 * The flag is static, so it is shared by every listener instance in this class loader, and
	 * while it is set, later refresh events skip init; the close that runs destroy clears it.
	 */
	private static boolean m_isInitialized = false;
	
	/**
	 * Static monitor, so the flag check, the whole hook loop and the flag update happen as one
	 * step across all instances, and a concurrent event waits for it.
	 */
	private static Object m_lock = new Object();

	@Override
	public void onApplicationEvent(ApplicationContextEvent p_event)
	{
		// The iterator is taken before the event type is checked, so a list that was never set
		// throws NullPointerException on every event, including started or stopped events that
		// neither branch handles.
		Iterator<String> tmpIzers = m_applicationInitializerClass.iterator();
		
		ApplicationInitializer tmpIz = null;
		String tmpIzerClazz          = null;
		Class tmpClass               = null;
		
		if(p_event instanceof ContextRefreshedEvent)
		{
		    synchronized(m_lock)
		    {
		        if ( m_isInitialized == false ) {
		            while(tmpIzers.hasNext())
                    {
                        tmpIzerClazz    = tmpIzers.next();
                                                
                        try
                        {
                            // Each entry must name a loadable, non-abstract class with an
                            // accessible no-argument constructor; a class that is not an
                            // ApplicationInitializer throws an uncaught ClassCastException that
                            // ends the loop.
                            tmpClass = Class.forName(tmpIzerClazz);
                            tmpIz = (ApplicationInitializer) tmpClass.newInstance();
                            tmpIz.init(p_event.getApplicationContext());
                        }
                        catch (ClassNotFoundException e)
                        {
                            // Only printed, so with a list of three names where the second is
                            // missing, the first and third still run.
                            e.printStackTrace();
                        }
                        catch (InstantiationException e)
                        {
                            e.printStackTrace();
                        }
                        catch (IllegalAccessException e)
                        {
                            e.printStackTrace();
                        }
                        catch (ConfigurationException e)
                        {
                            e.printStackTrace();
                        }
                    }
		            // Set even when some entries failed, so a later refresh does not retry them.
		            m_isInitialized = true;
		        }
		    }
			
		}
		else if(p_event instanceof ContextClosedEvent)
		{
		    synchronized(m_lock)
		    {
		        if ( m_isInitialized == true ) {
    			    while(tmpIzers.hasNext())
    		        {
    			        tmpIzerClazz    = tmpIzers.next();
    					
    					try
    					{
    						tmpClass = Class.forName(tmpIzerClazz);
    						// A fresh instance is made here, so destroy runs on a different object
    						// from the one init used; any state both need must be static or in the
    						// context.
    						tmpIz = (ApplicationInitializer) tmpClass.newInstance();
    						tmpIz.destroy(p_event.getApplicationContext());
    					}
    					catch (ClassNotFoundException e)
    					{
    						e.printStackTrace();
    					}
    					catch (InstantiationException e)
    					{
    						e.printStackTrace();
    					}
    					catch (IllegalAccessException e)
    					{
    						e.printStackTrace();
    					} catch (ConfigurationException e) {
    					    e.printStackTrace();
    					}
    		        }
    			    m_isInitialized = false;
		        }
    		}
		}
	}

	public List getApplicationInitializerClass()
	{
		return m_applicationInitializerClass;
	}

	/**
	 * Keeps the given list reference; its order is the call order for both hooks.
	 */
	public void setApplicationInitializerClass(List p_applicationInitializerClass)
	{
		m_applicationInitializerClass = p_applicationInitializerClass;
	}
}
