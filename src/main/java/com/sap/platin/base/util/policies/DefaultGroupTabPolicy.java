package com.sap.platin.base.util.policies;

/**
 * Class DefaultGroupTabPolicy is the traversal policy inside a group: unlike the
 * DefaultTabPolicy it does not send the focus back to a table whose editor is active.
 */
public class DefaultGroupTabPolicy extends DefaultTabPolicy
{
}
