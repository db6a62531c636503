/*
 * Lets an object store an ICommand and hand it back later.
 */
package com.peldavia.phonepad.gui.model.modelinterface;


public interface ICommandHolder {
    public void setCommand(ICommand command);
    public ICommand getCommand();
}
