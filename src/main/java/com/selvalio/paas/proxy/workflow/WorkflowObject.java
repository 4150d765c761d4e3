package com.selvalio.paas.proxy.workflow;

import com.selvalio.paas.proxy.TechServiceProxy;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.json.JSONObject;

public class WorkflowObject extends TechServiceProxy implements Workflow {
    /**
     * Index 0, "name", is the only key loadObject reads to choose the vendor.
     */
    static final String[] engineProperties = { "name", "address", "port", "user", "password" };

    private static final String VENDOR_FILE = "vendor.instance";
    private static final String PRIMETON_CLA = "PRIMETON";
    private static final String CORDYS_CLA = "CORDYS";

    @Override
    public String fetchEngine() {
        return fetchEngine(SERVICE_NAME);
    }

    @Override
    public String fetchEngine(String serviceName) {
        JSONObject jo = (JSONObject) getConfig(serviceName);
        return jo.toString();
    }

    @Override
    public Object init() throws Exception {
        JSONObject jo = (JSONObject) getConfig(SERVICE_NAME);
        return loadObject(jo);
    }

    @Override
    public Object init(String serviceName) throws Exception {
        JSONObject jo = (JSONObject) getConfig(serviceName);
        return loadObject(jo);
    }

    /**
     * Always returns null after loading the vendor class. A config without "name" makes getString
     * throw.
     */
    private Object loadObject(JSONObject jo) throws Exception {
        String name = jo.getString(engineProperties[0]);
        String cla = getWorkflowImpl(name);

        // only loads the vendor implementation class; no instance is created
        Class.forName(cla);
        return null;
    }

    private String getWorkflowImpl(String vendor) {
        // The name has no leading slash, so it resolves next to this class's package.
        InputStream in = WorkflowObject.class.getResourceAsStream(VENDOR_FILE);
        Properties p = new Properties();
        try (in) {
            p.load(in);
        } catch (IOException e) {
            // ignored; with nothing loaded every lookup below gives null
        }

        // Keys in vendor.instance must be upper case. A name starting with PRIMETON or CORDYS
        // falls back to that prefix's entry. For example, "primeton7" looks up "PRIMETON7", else
        // "PRIMETON".
        vendor = vendor.toUpperCase();
        if (vendor.startsWith(PRIMETON_CLA)) {
            return p.getProperty(vendor, p.getProperty(PRIMETON_CLA));
        } else if (vendor.startsWith(CORDYS_CLA)) {
            return p.getProperty(vendor, p.getProperty(CORDYS_CLA));
        }

        // Other vendors have no default and give null without a matching entry.
        return p.getProperty(vendor);
    }
}
