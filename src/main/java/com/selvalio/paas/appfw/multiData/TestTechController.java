/*
 * Holds two DataSource references, each set and read back through its own getter and setter, so
 * one object can carry two data sources.
 */
package com.selvalio.paas.appfw.multiData;

import javax.sql.DataSource;

public class TestTechController {

  private DataSource datasource;

  private DataSource datasource2;

  public DataSource getDatasource() {
    return datasource;
  }

  public void setDatasource(DataSource datasource) {
    this.datasource = datasource;
  }

  public DataSource getDatasource2() {
    return datasource2;
  }

  public void setDatasource2(DataSource datasource2) {
    this.datasource2 = datasource2;
  }
}
