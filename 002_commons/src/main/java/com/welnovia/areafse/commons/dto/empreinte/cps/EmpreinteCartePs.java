package com.welnovia.areafse.commons.dto.empreinte.cps;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

/**
 * <code>POJO Java</code> qui contient des informations propre au CPS et PS.
 * 
 * Elle est un <code>IMarshallable</code> et un <code>IUnmarshallable</code>.
 */
public final class EmpreinteCartePs implements Externalizable, IUnmarshallable, IMarshallable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Version stamp written first by writeExternal. readExternal reads it but does not act on it.
	 */
	private int __version = 1;
	
	private String typeCarte = null;
	private String typeIdNat = null;
	private String numIdNat = null;
	private String cleIdNat = null;
	private String codeCivilite = null;
	private String nomPs = null;
	private String prenomPs = null;
	/**
	 * Initialised to an empty list by the constructor. readExternal and the setters may replace it
	 * with whatever was written, including null.
	 */
	private List<SituationPS> situations = null;

	/**
	 * Constructeur de l'objet <code>EmpreinteCartePs</code>
	 */
	public EmpreinteCartePs() {
		this.situations = new ArrayList<>();
	}

	/**
	 *
	 * @param arg0
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	@Override
	public void readExternal(ObjectInput arg0) throws IOException,
	ClassNotFoundException
	{
		// The version int is consumed first. The seven strings and the list must then be read in
		// exactly the order writeExternal emits them.
		arg0.readInt( );
		this.typeCarte = (String)arg0.readObject( );
		this.typeIdNat = (String)arg0.readObject( );
		this.numIdNat = (String)arg0.readObject( );
		this.cleIdNat = (String)arg0.readObject( );
		this.codeCivilite = (String)arg0.readObject( );
		this.nomPs = (String)arg0.readObject( );
		this.prenomPs = (String)arg0.readObject( );
		// A raw, unchecked cast. This replaces the list created by the constructor with the
		// deserialized one.
		this.situations = (List) arg0.readObject();
	}

	/**
	 *
	 * @param arg0
	 * @throws IOException
	 */
	@Override
	public void writeExternal(ObjectOutput arg0) throws IOException
	{
		// The field order here defines the stream layout shared with readExternal. Adding,
		// removing or reordering a field requires changing both methods together.
		arg0.writeInt(this.__version);
		arg0.writeObject(this.typeCarte);
		arg0.writeObject(this.typeIdNat);
		arg0.writeObject(this.numIdNat);
		arg0.writeObject(this.cleIdNat);
		arg0.writeObject(this.codeCivilite);
		arg0.writeObject(this.nomPs);
		arg0.writeObject(this.prenomPs);
		// Writes the list object itself, so each SituationPS element must also be serializable.
		arg0.writeObject(this.situations);	
	}

	/**
	 * Fournit le type de carte.
	 *
	 * @return type de carte
	 */
	public String getTypeCarte( )
	{
		return typeCarte;
	}

	/**
	 * Permet de changer le type de carte du PS.
	 *
	 * @param typeCarte
	 */
	public void setTypeCarte(String typeCarte)
	{
		this.typeCarte = typeCarte;
	}

	/**
	 * Fournit le type de la structure d'identification
	 * nationale du PS.
	 * 
	 * L’ADELI est remplacée par un Identifiant National pour les SO.
	 *
	 * @return type note: ADELI ou RPPS
	 */
	public String getTypeIdNat( )
	{
		return typeIdNat;
	}

	/**
	 * Permet de changer le type de la structure d'identification
	 * nationale du PS.
	 *
	 * L’ADELI est remplacée par un Identifiant National pour les SO.
	 * 
	 * @param typeIdNat
	 */
	public void setTypeIdNat(String typeIdNat)
	{
		this.typeIdNat = typeIdNat;
	}

	/**
	 * Fournit la valeur du type de la structure
	 * d'identification nationale du PS.
	 * 
	 * L’ADELI est remplacée par un Identifiant National pour les SO.
	 *
	 * @return valeur note: Identifiant ADELI ou RPPS à fournir
	 */
	public String getNumIdNat( )
	{
		return numIdNat;
	}

	/**
	 * Permet de changer la valeur du type de la structure
	 * d'identification nationale du PS.
	 *
	 * L’ADELI est remplacée par un Identifiant National pour les SO.
	 * 
	 * @param numIdNat
	 */
	public void setNumIdNat(String numIdNat)
	{
		this.numIdNat = numIdNat;
	}

	/**
	 * Fournir la valeur de la clé associée à ce Identifiant
	 * National du PS.
	 *
	 * @return note: clé obligatoire.
	 */
	public String getCleIdNat( )
	{
		return cleIdNat;
	}

	/**
	 * Permet de changer la valeur de la clé associée à ce Identifiant
	 * National du PS.
	 *
	 * @param cleIdNat
	 */
	public void setCleIdNat(String cleIdNat)
	{
		this.cleIdNat = cleIdNat;
	}

	/**
	 * Fournie la valeur de la civilité du PS
	 * 
	 * note: Quand elle est connu et associé à l'identifiant national du PS.
	 *
	 * @return civilité du PS
	 */
	public String getCodeCivilite( )
	{
		return codeCivilite;
	}

	/**
	 * Permet de changer la civilité du PS.
	 *
	 * @param codeCivilite
	 */
	public void setCodeCivilite(String codeCivilite)
	{
		this.codeCivilite = codeCivilite;
	}

	/**
	 * Fournit le nom du PS.
	 *
	 * @return nom du PS.
	 */
	public String getNomPs( )
	{
		return nomPs;
	}

	/**
	 * Permet de changer le nom du PS associé à l'identifiant national fourni.
	 *
	 * @param nomPs
	 */
	public void setNomPs(String nomPs)
	{
		this.nomPs = nomPs;
	}

	/**
	 * Fournit le prénom du PS.
	 *
	 * @return prénom du PS.
	 */
	public String getPrenomPs( )
	{
		return prenomPs;
	}

	/**
	 * Permet de changer le prénom du PS associé à l'identifiant national fourni.
	 *
	 * @param prenomPs
	 */
	public void setPrenomPs(String prenomPs)
	{
		this.prenomPs = prenomPs;
	}

	/**
	 * Permet de fournit la ou les situations du PS.
	 * 
	 * @return situations du PS.
	 */
	public List<SituationPS> getSituations( )
	{
		// Returns the internal list, not a copy. Callers that modify it change this object's
		// state.
		return situations;
	}

	/**
	 * Permet de changer la situation du PS.
	 *
	 * @param situations
	 */
	public void setSituations(List<SituationPS> situations)
	{
		this.situations = situations;
	}

	@Override
	public String toString() {
		// Includes names and national identifiers, so this text exposes personal data wherever it
		// is logged.
		return "EmpreinteCartePs [__version=" + __version + ", typeCarte=" + typeCarte + ", typeIdNat=" + typeIdNat
				+ ", numIdNat=" + numIdNat + ", cleIdNat=" + cleIdNat + ", codeCivilite=" + codeCivilite + ", nomPs="
				+ nomPs + ", prenomPs=" + prenomPs + ", situations=" + situations + "]";
	}

	/**
	 * Lists three binding factories, including the JSF HTTP response factory. These names must
	 * match the generated factories.
	 */
	public static final String JiBX_bindingList =
		"|com.welnovia.areafse.commons.dto.empreinte.cps.JiBX_EmpreinteCPSFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory|";
	
	/**
	 * JiBX store accessors used during unmarshalling. Each name encodes the field name and must
	 * match the binding.
	 */
	public void JiBX_access_store_typeCarte_1_0(String value)
	{
		typeCarte = value;
	}

	public void JiBX_access_store_typeIdNat_1_0(String value)
	{
		typeIdNat = value;
	}

	public void JiBX_access_store_numIdNat_1_0(String value)
	{
		numIdNat = value;
	}

	public void JiBX_access_store_codeCivilite_1_0(String value)
	{
		codeCivilite = value;
	}

	public void JiBX_access_store_nomPs_1_0(String value)
	{
		nomPs = value;
	}

	public void JiBX_access_store_prenomPs_1_0(String value)
	{
		prenomPs = value;
	}

	public List JiBX_access_load_situations_1_0( )
	{
		return situations;
	}

	/**
	 * Replaces the list wholesale during unmarshalling. Any list set earlier is discarded.
	 */
	public void JiBX_access_store_situations_1_0(List value)
	{
		situations = value;
	}

	/**
	 *
	 * @param context
	 * @exception JiBXException
	 */
	public void unmarshal(IUnmarshallingContext context) throws JiBXException {
		IUnmarshaller um;
		// The unmarshaller key is the fully qualified class name and must equal JiBX_getName().
		// marshal uses the same key.
		um = context.getUnmarshaller("com.welnovia.areafse.commons.dto.empreinte.cps.EmpreinteCartePs");
		um.unmarshal(this, context);
	}

	public String JiBX_getName()
	{
		return "com.welnovia.areafse.commons.dto.empreinte.cps.EmpreinteCartePs";
	}

	/**
	 * JiBX load accessors used during marshalling. They return the raw field values, which may be
	 * null.
	 */
	public String JiBX_access_load_typeCarte_1_0( )
	{
		return typeCarte;
	}

	public String JiBX_access_load_typeIdNat_1_0( )
	{
		return typeIdNat;
	}

	public String JiBX_access_load_numIdNat_1_0( )
	{
		return numIdNat;
	}

	public String JiBX_access_load_codeCivilite_1_0( )
	{
		return codeCivilite;
	}

	public String JiBX_access_load_nomPs_1_0( )
	{
		return nomPs;
	}

	public String JiBX_access_load_prenomPs_1_0( )
	{
		return prenomPs;
	}

	/**
	 *
	 * @param context
	 * @exception JiBXException
	 */
	@Override
	public void marshal(IMarshallingContext context) throws JiBXException {
		IMarshaller m;
		// Looks up the marshaller registered for this class name in the context. The name must
		// stay in sync with JiBX_getName().
		m = context.getMarshaller("com.welnovia.areafse.commons.dto.empreinte.cps.EmpreinteCartePs");
		m.marshal(this, context);
	}

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.dto.empreinte.cps.EmpreinteCartePs";
	}
}
