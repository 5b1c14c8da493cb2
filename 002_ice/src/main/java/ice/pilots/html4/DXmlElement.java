package ice.pilots.html4;

import ice.storm.DynEnv;

import java.io.IOException;

import org.w3c.dom.Document;

public class DXmlElement extends DElement {
    /**
     * Null until setGeneratedDocument is called. The transform methods dereference it, so calling
     * them earlier throws NullPointerException.
     */
    private DDocument generatedDocument;
    
    protected DXmlElement( DDocument doc, int tag) {
        super( doc, tag);
    }
    
    void setGeneratedDocument( DDocument generatedDocument) {
        this.generatedDocument = generatedDocument;
    }
    
    /**
     *  Returns document created with imported XML document
     */
    public Document getGeneratedDocument() {
        return generatedDocument;
    }

    /**
     *  Transforms the generated document with the given document
     */
    protected String transformNode( Document out) throws IOException 
    {
        return generatedDocument.transformNode( out);
    }

    /**
     *  Transforms the generated document with the given stylesheet into the given document
     */
    protected void transformNodeToObject( Document stylesheet, Document out) throws IOException 
    {
        generatedDocument.transformNodeToObject( stylesheet, out);
    }

    //  Dynamic Support methods 

    /** 
     * Returns property/method value with given name
     */
    public Object getDynamicValue( String name, DynEnv env) {
        int id = dynamicMemberId( name);

		if ( id < 0) {
			return env.wrapMethod( this, name);
		}

		if ( id > 0) {
			return getDynamicPropertyValue( id, env);
		}

		return super.getDynamicValue( name, env);
    }

    /**
     * Sets given property and returns the status code
     */
    public int setDynamicValue( String name, Object value, DynEnv env) {
        int id = dynamicMemberId( name);

		if ( id < 0) {
			// Method names cannot be assigned; 2 reports that.
			return 2;
		}

		if ( id > 0) {
			return setDynamicPropertyValue( id, value, env);
		}

		return super.setDynamicValue( name, value, env);
    }

    /**
     * Invokes method with given parameters
     */
    public Object execDynamicMethod( String name, Object[] args, DynEnv env) {
        int id = dynamicMemberId( name);

		if ( id < 0) {
            try {
    			return invokeDynamicMethod( id, args, env);
            } catch ( IOException e) {
                // An IOException from a transform is rethrown through the environment, so script
                // code receives it as an exception.
                throw env.wrapException( e);
            }
		}

		return super.execDynamicMethod( name, args, env);
    }

    /** 
     * Returns property value with given id
     */
    protected Object getDynamicPropertyValue( int id, DynEnv env) {
        switch ( id) {
            case DYNMEMBER_XMLDocument: return getGeneratedDocument();
        }
        return null;
    }

    /**
     * Sets dynamic property value. Returns 1 if property was set,
     * 2 if it cannot be set
     */
    private int setDynamicPropertyValue( int id, Object value, DynEnv env) {
        switch ( id) {
            case DYNMEMBER_XMLDocument: 
                // The value must unwrap to a DDocument; anything else fails with
                // ClassCastException.
                setGeneratedDocument( (DDocument)env.toNative( value));
                return 1;
        }
        return 2;
    }

    /**
     * Invokes method and returns its result if any
     */
    protected Object invokeDynamicMethod( int id, Object[] args, DynEnv env) throws IOException {
        switch ( id) {
            // Each argument is cast to Document, so a non-Document argument raises
            // ClassCastException.
            case DYNMETHOD_transformNode: return transformNode( (Document)env.toNative( args, 0));
            case DYNMETHOD_transformNodeToObject: 
                    transformNodeToObject( 
                        (Document)env.toNative( args, 0), 
                        (Document)env.toNative( args, 1)); 
                break;
        }
        return env.wrapVoid();
    }

    private static final int DYNMEMBER_XMLDocument= 1;
    private static final int DYNMETHOD_transformNode= -1;
    private static final int DYNMETHOD_transformNodeToObject= -2;
    /**
     * Returns id for property or method with given name or zero if not found
     */
    private static int dynamicMemberId( String name) {
        String n = null; int id = 0;
        switch ( name.length()) {
            // Each candidate name has a distinct length, so the length alone selects it and equals
            // confirms the match.
            case 11: n = "XMLDocument"; id = 1; break;
            case 13: n = "transformNode"; id = -1; break;
            case 21: n = "transformNodeToObject"; id = -2; break;
        }
        if ( n == null) return 0;
        return n == name || n.equals( name) ? id : 0;
    }
}
