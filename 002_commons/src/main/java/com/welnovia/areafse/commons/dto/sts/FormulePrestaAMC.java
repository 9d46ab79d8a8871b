/*
 * Concrete FormuleAMC with its own JiBX marshalling and unmarshalling keyed by this class's name,
 * and Java serialization that appends one version int after the base data. The resulting stream is
 * base version, idFormule, parametres, then this version.
 */
package com.welnovia.areafse.commons.dto.sts;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

public final class FormulePrestaAMC extends FormuleAMC implements Externalizable, IUnmarshallable, IMarshallable {

  private static final long serialVersionUID = 1;

  private int __version = 1;

  public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory|com.welnovia.areafse.commons.dto.sts.JiBX_FormuleAMCFactory|com.welnovia.areafse.commons.dto.facture.JiBX_PrestationFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory|com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory|";

  /**
   * No-arg constructor that Externalizable needs to build an instance before calling readExternal.
   */
  public FormulePrestaAMC() {
  }

  public FormulePrestaAMC(String idFormule, List<ParamFormule> parametres) {
    super(idFormule, parametres);
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    // Mirrors writeExternal: the base part comes first and this class's version int last, so
    // swapping these reads would misread the stream.
    super.readExternal(in);
    int version = in.readInt();
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException {
    super.writeExternal(out);
    out.writeInt(__version);
  }

  @Override
  public String toString() {
    return "FormulePrestaAMC [__version=" + __version + ", idFormule=" + idFormule + ", parametres=" + parametres + "]";
  }

  @Override
  public void unmarshal(IUnmarshallingContext context) throws JiBXException {
    // The unmarshaller is fetched by this class's fully qualified name, matching the value of
    // JiBX_getName, and populates this existing instance.
    context.getUnmarshaller("com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC").unmarshal(this, context);
  }

  @Override
  public String JiBX_getName() {
    return "com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC";
  }

  @Override
  public void marshal(IMarshallingContext context) throws JiBXException {
    // Uses the same class-name key as unmarshal to find the marshaller for this instance.
    context.getMarshaller("com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC").marshal(this, context);
  }

  public String JiBX_className() {
    return "com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC";
  }
}
