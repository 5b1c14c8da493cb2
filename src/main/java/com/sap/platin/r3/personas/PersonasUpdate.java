/*
 * Public-field holder grouping Personas flags with a context, theme, flavor list and change list;
 * no behavior.
 */
package com.sap.platin.r3.personas;

class PersonasUpdate {
    public boolean isPersonasEnabled;
    public boolean isPersonasEditable;
    public boolean isAdminEnabled;
    public boolean isXmlChanged;
    public PersonasContext personasContext;
    public PersonasTheme personasTheme;
    public FlavorList flavors;
    public ChangeList changes;
}
