// Stand-in for the host's API.
package com.serotonin.m2m2.web.mvc.rest.v1.csv;

public @interface CSVColumnSetter {
    int order();
    String header();
}
