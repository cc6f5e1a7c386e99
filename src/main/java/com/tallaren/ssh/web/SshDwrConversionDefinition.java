/*
 * Registers no extra DWR type conversions, because addConversions is empty.
 */
package com.tallaren.ssh.web;

import com.serotonin.m2m2.module.DwrConversionDefinition;

public class SshDwrConversionDefinition extends DwrConversionDefinition {
    @SuppressWarnings("unchecked")
    @Override
    public void addConversions() {
    }
}
