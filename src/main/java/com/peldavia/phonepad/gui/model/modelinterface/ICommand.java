/*
 * One action to run, with no arguments and no result.
 */
package com.peldavia.phonepad.gui.model.modelinterface;




public interface ICommand {
    public void execute();
}
