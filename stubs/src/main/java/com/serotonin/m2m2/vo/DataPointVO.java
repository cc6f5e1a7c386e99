// Stand-in for the host's API.
package com.serotonin.m2m2.vo;

public class DataPointVO {
}
