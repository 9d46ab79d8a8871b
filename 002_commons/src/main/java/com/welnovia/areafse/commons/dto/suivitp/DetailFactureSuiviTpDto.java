/*
 * Carries four boolean flags and a list of DestinataireRspDto for one invoice detail, and moves
 * them through two formats. writeExternal and readExternal walk the fields in one fixed order, so
 * the two methods must change together. marshal and unmarshal fetch the JiBX handler keyed by this
 * class's full name and pass it this instance. The JiBX load/store methods read and write the same
 * private fields as the bean getters and setters.
 */
package com.welnovia.areafse.commons.dto.suivitp;

import com.welnovia.areafse.commons.dto.extract.rsp.DestinataireRspDto;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.LinkedList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

public class DetailFactureSuiviTpDto implements Externalizable, IMarshallable, IUnmarshallable {

	private static final long serialVersionUID = 1L;
	/**
	 * Written first by writeExternal; readExternal reads it back but never branches on it.
	 */
	private int __version = 1;
	
	private boolean topDreAnnulation;
	private boolean topRapportAmo;
	private boolean topRapportAmc;
	private boolean topRapportGu;
	/**
	 * Starts as an empty LinkedList, so a fresh object returns a list rather than null;
	 * setListeDestRsp and readExternal replace the reference, and readExternal yields null if null
	 * was written.
	 */
	private List<DestinataireRspDto> listeDestRsp = new LinkedList<DestinataireRspDto>();
	
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// Consumes the version int so that the four booleans and then the list are read at the
		// positions writeExternal gave them.
		in.readInt();
		topDreAnnulation = in.readBoolean();
		topRapportAmo = in.readBoolean();
		topRapportAmc = in.readBoolean();
		topRapportGu = in.readBoolean();
		listeDestRsp = (List<DestinataireRspDto>)in.readObject();	
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeInt(__version);
		out.writeBoolean(topDreAnnulation);
		out.writeBoolean(topRapportAmo);
		out.writeBoolean(topRapportAmc);
		out.writeBoolean(topRapportGu);
		// Goes through writeObject, so the list and its elements must be serializable for the
		// write to succeed.
		out.writeObject(listeDestRsp);
	}

	public boolean isTopDreAnnulation() {
		return topDreAnnulation;
	}

	public void setTopDreAnnulation(boolean topDreAnnulation) {
		this.topDreAnnulation = topDreAnnulation;
	}

	public boolean isTopRapportAmo() {
		return topRapportAmo;
	}

	public void setTopRapportAmo(boolean topRapportAmo) {
		this.topRapportAmo = topRapportAmo;
	}

	public boolean isTopRapportAmc() {
		return topRapportAmc;
	}

	public void setTopRapportAmc(boolean topRapportAmc) {
		this.topRapportAmc = topRapportAmc;
	}

	public boolean isTopRapportGu() {
		return topRapportGu;
	}

	public void setTopRapportGu(boolean topRapportGu) {
		this.topRapportGu = topRapportGu;
	}

	public List<DestinataireRspDto> getListeDestRsp() {
		return listeDestRsp;
	}

	public void setListeDestRsp(List<DestinataireRspDto> listeDestRsp) {
		this.listeDestRsp = listeDestRsp;
	}
	
	/**
	 * Pipe-delimited JiBX binding factory class names, with a '|' at each end.
	 */
	public static final String JiBX_bindingList =
		    "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory"+
		    "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory"+
		    "|com.welnovia.areafse.commons.dto.suivitp.JiBX_DetailFactureSuiviTpFactory"+
		    "|";

	public boolean JiBX_access_load_topDreAnnulation_1_0() {
		return topDreAnnulation;
	}

	public boolean JiBX_access_load_topRapportAmo_1_0() {
		return topRapportAmo;
	}

	public boolean JiBX_access_load_topRapportAmc_1_0() {
		return topRapportAmc;
	}

	public boolean JiBX_access_load_topRapportGu_1_0() {
		return topRapportGu;
	}

	public java.util.List JiBX_access_load_listeDestRsp_1_0() {
		return listeDestRsp;
	}

	@Override
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		// The key string must equal this class's fully qualified name; the same literal appears in
		// JiBX_getName, JiBX_className and unmarshal, so a rename updates all four.
		ctx.getMarshaller("com.welnovia.areafse.commons.dto.suivitp.DetailFactureSuiviTpDto").marshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.welnovia.areafse.commons.dto.suivitp.DetailFactureSuiviTpDto";
	}

	public void JiBX_access_store_topDreAnnulation_1_0(boolean val) {
		topDreAnnulation = val;
		return;
	}

	public void JiBX_access_store_topRapportAmo_1_0(boolean val) {
		topRapportAmo = val;
		return;
	}

	public void JiBX_access_store_topRapportAmc_1_0(boolean val) {
		topRapportAmc = val;
		return;
	}

	public void JiBX_access_store_topRapportGu_1_0(boolean val) {
		topRapportGu = val;
		return;
	}

	public void JiBX_access_store_listeDestRsp_1_0(java.util.List val) {
		listeDestRsp = val;
		return;
	}

	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		// Fetches the unmarshaller under the same class-name key and has it fill this instance.
		ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.suivitp.DetailFactureSuiviTpDto").unmarshal(this, ctx);
	}

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.dto.suivitp.DetailFactureSuiviTpDto";
	}
}
