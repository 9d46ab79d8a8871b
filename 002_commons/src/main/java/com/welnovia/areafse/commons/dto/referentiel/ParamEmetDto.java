/*
 * Holds one emitter's parameter set: identifiers, invoicing mailbox, SMTP and POP3 connection
 * settings, processing flags and optional OCT destination settings, in a mutable bean carrying
 * Bean Validation constraints. The same fields are reached three ways: the get/set pairs, the JiBX
 * load/store accessors, and the Externalizable read/write pair. All three assign or return the
 * fields directly, so a value set through one path is seen through the others. writeExternal and
 * readExternal must keep the same field order and the same primitive-or-object choice for each
 * field, because the stream carries no field names.
 */
package com.welnovia.areafse.commons.dto.referentiel;

import com.welnovia.areafse.commons.enums.ModeFonctionnement;
import com.welnovia.areafse.commons.enums.TypeEmetteur;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

/**
 * Being Externalizable, deserialization calls the public no-argument constructor (here the
 * implicit one) and then readExternal, so field initializers run before the stream is read. No
 * method in this class checks the constraint annotations; they only take effect when a validator
 * is run on an instance.
 */
public class ParamEmetDto implements Externalizable
{
	/**
	 * Java still compares this value when reading an Externalizable class, so changing it makes
	 * previously written streams unreadable.
	 */
	private static final long serialVersionUID = 1L;

	// Version du format de serialisation, ecrite en tete du flux
	private int __version = 1;

	/**
	 * numEmet : le numero de l'emetteur. Obligatoire, 14 chiffres.
	 */
	@NotNull
	@Pattern(regexp = "^\\d{14}$")
	private String numEmet;

	/**
	 * typeEmet : le type de l'emetteur. Obligatoire.
	 */
	@NotNull
	private TypeEmetteur typeEmet;

	/**
	 * balFact : la balFact de l'emetteur. Obligatoire, validation par regex.
	 */
	@NotNull
	@Pattern(regexp = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}$")
	private String balFact;

	/**
	 * smtpUrl : l'adressage du serveur SMTP. Obligatoire.
	 */
	@NotNull
	@Size(min = 1)
	private String smtpUrl;

	/**
	 * smtpPort : le port du serveur SMTP, entre 1 et 65535.
	 */
	@Min(value = 1)
	@Max(value = 65535)
	private Integer smtpPort;

	/** smtpSSL : utilisation de SSL pour le serveur SMTP */
	private boolean smtpSSL;

	/**
	 * smtpAuth : authentification du serveur SMTP.
	 */
	private boolean smtpAuth;

	/** smtpLogin : le login du serveur SMTP. */
	@Size(min = 1)
	private String smtpLogin;

	/** smtpPass : le password du serveur SMTP. */
	@Size(min = 1)
	private String smtpPass;

	/**
	 * pop3Url : l'URL du serveur POP. Obligatoire.
	 */
	@NotNull
	@Size(min = 1)
	private String pop3Url;

	/**
	 * pop3Port : le port de connexion au serveur POP, entre 1 et 65535.
	 */
	@Min(value = 1)
	@Max(value = 65535)
	private Integer pop3Port;

	/**
	 * pop3Login : le login de connexion au serveur POP. Obligatoire.
	 */
	@NotNull
	@Size(min = 1)
	private String pop3Login;

	/**
	 * pop3Pass : le password de connexion au serveur POP. Obligatoire.
	 */
	@NotNull
	@Size(min = 1)
	private String pop3Pass;

	/**
	 * compression : drapeau d'activation de la compression.
	 */
	private boolean compression;

	/**
	 * chiffrement : drapeau d'activation du chiffrement.
	 */
	private boolean chiffrement;

	/**
	 * supprimerNonSV: drapeau d'activation de la suppression des messages non
	 * SV.
	 */
	private boolean supprimerNonSV;

	/**
	 * modeFonc : le mode de fonctionnement de l'emetteur. Obligatoire.
	 */
	@NotNull
	private ModeFonctionnement modeFonc;

	/**
	 * octNumDest : le numero du destinataire, 14 chiffres. Non obligatoire.
	 */
	@Pattern(regexp = "^\\d{14}$")
	private String octNumDest;

	/**
	 * octBalFact: la BAL des FA d'un destinataire. Non obligatoire.
	 */
	@Pattern(regexp = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}$")
	private String octBalFact;

	/**
	 * octAppli : le code OCT d'une application, 2 caracteres. Non obligatoire.
	 */
	@Size(min = 2, max = 2)
	private String octAppli;

	/**
	 * octTypeDest : le type d'un destinataire, 2 caracteres. Non obligatoire.
	 */
	@Size(min = 2, max = 2)
	private String octTypeDest;

	/**
	 * octFseEnrichie: activation de la construction d'une FSE enrichie. Non
	 * obligatoire.
	 */
	private Boolean octFseEnrichie;

	/**
	 * Restores the fields in exactly the order writeExternal emits them. A stream with a different
	 * layout fails with a ClassCastException when a cast does not fit, or silently swaps values
	 * when two neighbouring fields share a type, such as two Strings. A readObject meeting
	 * primitive data throws OptionalDataException.
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException,
			ClassNotFoundException
	{
		// Consumes the version int written first by writeExternal so the following reads line up;
		// the value is discarded, so __version on the rebuilt object keeps its initializer value.
		in.readInt();
		numEmet = (String) in.readObject();
		// Enums are serialized by constant name, so reordering TypeEmetteur constants does not
		// affect stored data, but renaming or removing one makes this read fail.
		typeEmet = (TypeEmetteur) in.readObject();
		balFact = (String) in.readObject();
		smtpUrl = (String) in.readObject();
		// The port is read as an Integer object, matching writeObject, so a null port survives the
		// round trip; readInt here would desynchronize the stream.
		smtpPort = (Integer) in.readObject();
		// Primitive flags must be read with readBoolean, matching the writeBoolean calls in
		// writeExternal.
		smtpSSL = in.readBoolean();
		smtpAuth = in.readBoolean();
		smtpLogin = (String) in.readObject();
		smtpPass = (String) in.readObject();
		pop3Url = (String) in.readObject();
		pop3Port = (Integer) in.readObject();
		pop3Login = (String) in.readObject();
		pop3Pass = (String) in.readObject();
		// The three processing flags come back in written order: compression, chiffrement,
		// supprimerNonSV.
		compression = in.readBoolean();
		chiffrement = in.readBoolean();
		supprimerNonSV = in.readBoolean();
		modeFonc = (ModeFonctionnement) in.readObject();
		octNumDest = (String) in.readObject();
		octBalFact = (String) in.readObject();
		octAppli = (String) in.readObject();
		octTypeDest = (String) in.readObject();
		// octFseEnrichie is a Boolean object, so its unset state, null, is preserved, unlike the
		// primitive flags, which can only be true or false.
		octFseEnrichie = (Boolean) in.readObject();
	}

	/**
	 * Writes the version header and then every field. A new field has to be added at the same
	 * position here and in readExternal.
	 */
	@Override
	public void writeExternal(ObjectOutput out) throws IOException
	{
		out.writeInt(__version);
		out.writeObject(numEmet);
		out.writeObject(typeEmet);
		out.writeObject(balFact);
		out.writeObject(smtpUrl);
		// Ports go out as objects so a null port is kept rather than turned into 0.
		out.writeObject(smtpPort);
		out.writeBoolean(smtpSSL);
		out.writeBoolean(smtpAuth);
		out.writeObject(smtpLogin);
		out.writeObject(smtpPass);
		out.writeObject(pop3Url);
		out.writeObject(pop3Port);
		out.writeObject(pop3Login);
		out.writeObject(pop3Pass);
		// Flags written as primitives; readExternal must use readBoolean for each.
		out.writeBoolean(compression);
		out.writeBoolean(chiffrement);
		out.writeBoolean(supprimerNonSV);
		out.writeObject(modeFonc);
		out.writeObject(octNumDest);
		out.writeObject(octBalFact);
		out.writeObject(octAppli);
		out.writeObject(octTypeDest);
		// Last field of the stream; fields added later belong after this write and after the
		// matching read.
		out.writeObject(octFseEnrichie);
	}

	public String getNumEmet()
	{
		return numEmet;
	}

	public void setNumEmet(String numEmet)
	{
		this.numEmet = numEmet;
	}

	public TypeEmetteur getTypeEmet()
	{
		return typeEmet;
	}

	public void setTypeEmet(TypeEmetteur typeEmet)
	{
		this.typeEmet = typeEmet;
	}

	public String getBalFact()
	{
		return balFact;
	}

	public void setBalFact(String balFact)
	{
		this.balFact = balFact;
	}

	public String getSmtpUrl()
	{
		return smtpUrl;
	}

	public void setSmtpUrl(String smtpUrl)
	{
		this.smtpUrl = smtpUrl;
	}

	public Integer getSmtpPort()
	{
		return smtpPort;
	}

	public void setSmtpPort(Integer smtpPort)
	{
		this.smtpPort = smtpPort;
	}

	public boolean isSmtpSSL()
	{
		return smtpSSL;
	}

	public void setSmtpSSL(boolean smtpSSL)
	{
		this.smtpSSL = smtpSSL;
	}

	public boolean isSmtpAuth()
	{
		return smtpAuth;
	}

	public void setSmtpAuth(boolean smtpAuth)
	{
		this.smtpAuth = smtpAuth;
	}

	public String getSmtpLogin()
	{
		return smtpLogin;
	}

	public void setSmtpLogin(String smtpLogin)
	{
		this.smtpLogin = smtpLogin;
	}

	public String getSmtpPass()
	{
		return smtpPass;
	}

	/**
	 * toString prints this value as "****" whenever it is non-null.
	 */
	public void setSmtpPass(String smtpPass)
	{
		this.smtpPass = smtpPass;
	}

	public String getPop3Url()
	{
		return pop3Url;
	}

	public void setPop3Url(String pop3Url)
	{
		this.pop3Url = pop3Url;
	}

	public Integer getPop3Port()
	{
		return pop3Port;
	}

	public void setPop3Port(Integer pop3Port)
	{
		this.pop3Port = pop3Port;
	}

	public String getPop3Login()
	{
		return pop3Login;
	}

	public void setPop3Login(String pop3Login)
	{
		this.pop3Login = pop3Login;
	}

	public String getPop3Pass()
	{
		return pop3Pass;
	}

	public void setPop3Pass(String pop3Pass)
	{
		// Like smtpPass, toString prints this value as "****" whenever it is non-null.
		this.pop3Pass = pop3Pass;
	}

	public boolean isCompression()
	{
		return compression;
	}

	public void setCompression(boolean compression)
	{
		this.compression = compression;
	}

	public boolean isChiffrement()
	{
		return chiffrement;
	}

	public void setChiffrement(boolean chiffrement)
	{
		this.chiffrement = chiffrement;
	}

	public boolean isSupprimerNonSV()
	{
		return supprimerNonSV;
	}

	public void setSupprimerNonSV(boolean supprimerNonSV)
	{
		this.supprimerNonSV = supprimerNonSV;
	}

	public ModeFonctionnement getModeFonc()
	{
		return modeFonc;
	}

	public void setModeFonc(ModeFonctionnement modeFonc)
	{
		this.modeFonc = modeFonc;
	}

	public String getOctNumDest()
	{
		return octNumDest;
	}

	public void setOctNumDest(String octNumDest)
	{
		this.octNumDest = octNumDest;
	}

	public String getOctBalFact()
	{
		return octBalFact;
	}

	public void setOctBalFact(String octBalFact)
	{
		this.octBalFact = octBalFact;
	}

	public String getOctAppli()
	{
		return octAppli;
	}

	public void setOctAppli(String octAppli)
	{
		this.octAppli = octAppli;
	}

	public String getOctTypeDest()
	{
		return octTypeDest;
	}

	public void setOctTypeDest(String octTypeDest)
	{
		this.octTypeDest = octTypeDest;
	}

	public Boolean getOctFseEnrichie()
	{
		return octFseEnrichie;
	}

	/**
	 * Null keeps the setting in its unset state, distinct from false.
	 */
	public void setOctFseEnrichie(Boolean octFseEnrichie)
	{
		this.octFseEnrichie = octFseEnrichie;
	}

	// *************************************************************** 
	// toString
	// ***************************************************************
	public String toString()
	{
		// Every field is listed, plus the internal __version; the smtp and pop3 passwords are
		// masked.
		return "ParamEmetDto [__version="
				+ __version
				+ ", numEmet="
				+ numEmet
				+ ", typeEmet="
				+ typeEmet
				+ ", balFact="
				+ balFact
				+ ", smtpUrl="
				+ smtpUrl
				+ ", smtpPort="
				+ smtpPort
				+ ", smtpSSL="
				+ smtpSSL
				+ ", smtpAuth="
				+ smtpAuth
				+ ", smtpLogin="
				+ smtpLogin
				+ ", smtpPass="
				+ (smtpPass == null ? null : "****")
				+ ", pop3Url="
				+ pop3Url
				+ ", pop3Port="
				+ pop3Port
				+ ", pop3Login="
				+ pop3Login
				+ ", pop3Pass="
				+ (pop3Pass == null ? null : "****")
				+ ", compression="
				+ compression
				+ ", chiffrement="
				+ chiffrement
				+ ", supprimerNonSV="
				+ supprimerNonSV
				+ ", modeFonc="
				+ modeFonc
				+ ", octNumDest="
				+ octNumDest
				+ ", octBalFact="
				+ octBalFact
				+ ", octAppli="
				+ octAppli
				+ ", octTypeDest=" + octTypeDest + ", octFseEnrichie=" + octFseEnrichie + "]";
	}

	/**
	 * *********************** Spécificite JiBX **************************
	 * Accesseurs utilises par JiBX pour les proprietes mappees :
	 * 
	 * JiBX_access_load_[propertyName]_1_0() retourne la valeur d'une
	 * proprieté
	 * 
	 * JiBX_access_store_[propertyName]_1_0 recoit la nouvelle valeur en
	 * parametre
	 */

	public TypeEmetteur JiBX_access_load_typeEmet_1_0()
	{
		// Returns the same field as getTypeEmet, so XML binding and Java callers share one value.
		return typeEmet;
	}

	public String JiBX_access_load_numEmet_1_0()
	{
		return numEmet;
	}

	public String JiBX_access_load_balFact_1_0()
	{
		return balFact;
	}

	public String JiBX_access_load_smtpUrl_1_0()
	{
		return smtpUrl;
	}

	public Integer JiBX_access_load_smtpPort_1_0()
	{
		return smtpPort;
	}

	public boolean JiBX_access_load_smtpSSL_1_0()
	{
		return smtpSSL;
	}

	public boolean JiBX_access_load_smtpAuth_1_0()
	{
		return smtpAuth;
	}

	public String JiBX_access_load_smtpLogin_1_0()
	{
		return smtpLogin;
	}

	public String JiBX_access_load_smtpPass_1_0()
	{
		return smtpPass;
	}

	public String JiBX_access_load_pop3Url_1_0()
	{
		return pop3Url;
	}

	public Integer JiBX_access_load_pop3Port_1_0()
	{
		return pop3Port;
	}

	public String JiBX_access_load_pop3Login_1_0()
	{
		return pop3Login;
	}

	public String JiBX_access_load_pop3Pass_1_0()
	{
		return pop3Pass;
	}

	public boolean JiBX_access_load_compression_1_0()
	{
		return compression;
	}

	public boolean JiBX_access_load_chiffrement_1_0()
	{
		return chiffrement;
	}

	public boolean JiBX_access_load_supprimerNonSV_1_0()
	{
		return supprimerNonSV;
	}

	public ModeFonctionnement JiBX_access_load_modeFonc_1_0()
	{
		return modeFonc;
	}

	public String JiBX_access_load_octNumDest_1_0()
	{
		return octNumDest;
	}

	public String JiBX_access_load_octTypeDest_1_0()
	{
		return octTypeDest;
	}

	public String JiBX_access_load_octAppli_1_0()
	{
		return octAppli;
	}

	public String JiBX_access_load_octBalFact_1_0()
	{
		return octBalFact;
	}

	public Boolean JiBX_access_load_octFseEnrichie_1_0()
	{
		return octFseEnrichie;
	}

	/**
	 * Assigns the field directly, with no validation, just as setTypeEmet does; unmarshalled
	 * values are only checked if a validator runs afterwards.
	 */
	public void JiBX_access_store_typeEmet_1_0(TypeEmetteur typeEmetteur)
	{
		typeEmet = typeEmetteur;
	}

	public void JiBX_access_store_numEmet_1_0(String numEmet)
	{
		this.numEmet = numEmet;
	}

	public void JiBX_access_store_balFact_1_0(String balFact)
	{
		this.balFact = balFact;
	}

	public void JiBX_access_store_smtpUrl_1_0(String smtpUrl)
	{
		this.smtpUrl = smtpUrl;
	}

	public void JiBX_access_store_smtpPort_1_0(Integer smtpPort)
	{
		this.smtpPort = smtpPort;
	}

	public void JiBX_access_store_smtpSSL_1_0(boolean smtpSSL)
	{
		this.smtpSSL = smtpSSL;
	}

	public void JiBX_access_store_smtpAuth_1_0(boolean smtpAuth)
	{
		this.smtpAuth = smtpAuth;
	}

	public void JiBX_access_store_smtpLogin_1_0(String smtpLogin)
	{
		this.smtpLogin = smtpLogin;
	}

	public void JiBX_access_store_smtpPass_1_0(String smtpPass)
	{
		this.smtpPass = smtpPass;
	}

	public void JiBX_access_store_pop3Url_1_0(String pop3Url)
	{
		this.pop3Url = pop3Url;
	}

	public void JiBX_access_store_pop3Port_1_0(Integer pop3Port)
	{
		this.pop3Port = pop3Port;
	}

	public void JiBX_access_store_pop3Login_1_0(String pop3Login)
	{
		this.pop3Login = pop3Login;
	}

	public void JiBX_access_store_pop3Pass_1_0(String pop3Pass)
	{
		this.pop3Pass = pop3Pass;
	}

	/**
	 * Writes the compression field that isCompression reads.
	 */
	public void JiBX_access_store_compression_1_0(boolean compressionObligatoire)
	{
		this.compression = compressionObligatoire;
	}

	/**
	 * Writes the chiffrement field that isChiffrement reads.
	 */
	public void JiBX_access_store_chiffrement_1_0(boolean chiffrementObligatoire)
	{
		this.chiffrement = chiffrementObligatoire;
	}

	public void JiBX_access_store_supprimerNonSV_1_0(boolean supprimerNonSV)
	{
		this.supprimerNonSV = supprimerNonSV;
	}

	public void JiBX_access_store_modeFonc_1_0(ModeFonctionnement modeFonc)
	{
		this.modeFonc = modeFonc;
	}

	public void JiBX_access_store_octNumDest_1_0(String octNumDest)
	{
		this.octNumDest = octNumDest;
	}

	public void JiBX_access_store_octTypeDest_1_0(String octTypeDest)
	{
		this.octTypeDest = octTypeDest;
	}

	public void JiBX_access_store_octAppli_1_0(String octAppli)
	{
		this.octAppli = octAppli;
	}

	public void JiBX_access_store_octBalFact_1_0(String octBalFact)
	{
		this.octBalFact = octBalFact;
	}

	public void JiBX_access_store_octFseEnrichie_1_0(Boolean octFseEnrichie)
	{
		// Null stays distinct from false here too, as with setOctFseEnrichie.
		this.octFseEnrichie = octFseEnrichie;
	}
}
