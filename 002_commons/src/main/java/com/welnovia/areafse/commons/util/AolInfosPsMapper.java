package com.welnovia.areafse.commons.util;

import com.welnovia.areafse.commons.areaonline.AolInfosPs;

import java.util.Map;

import org.jibx.runtime.IAliasable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Marshaller JiBX personnalisé de la table clé/valeur AolInfosPs, sous la forme :
 * &lt;infosPs size="n"&gt;&lt;entry key="cle"&gt;valeur&lt;/entry&gt;...&lt;/infosPs&gt;
 * (une valeur null donne un élément entry vide).
 */
public class AolInfosPsMapper implements IMarshaller, IUnmarshaller, IAliasable {

	private static final String ATTRIBUT_TAILLE = "size";
	private static final String ELEMENT_ENTREE = "entry";
	private static final String ATTRIBUT_CLE = "key";

	/** Espace de nom de l'élément */
	private final String uri;

	/** Index de l'espace de nom de l'élément */
	private final int index;

	/** Nom de l'élément */
	private final String name;

	/**
	 * Constructeur (aliasable) : élément, espace de nom et index de l'espace de nom.
	 * 
	 * @param uri Espace de nom de l'élément
	 * @param index Index de l'espace de nom
	 * @param name Nom de l'élément
	 */
	public AolInfosPsMapper(String uri, int index, String name) {
		this.uri = uri;
		this.index = index;
		this.name = name;
	}

	/** {@inheritDoc} */
	@Override
	public boolean isExtension(String mapname) {
		// The element has a fixed form and never takes an extending mapping.
		return false;
	}

	/** {@inheritDoc} */
	@Override
	public void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		// A null object also fails this test and is rejected.
		if (!(obj instanceof AolInfosPs)) {
			throw new JiBXException("Objet invalide pour le marshaller AolInfosPs");
		}
		MarshallingContext ctx = (MarshallingContext) ictx;
		AolInfosPs infos = (AolInfosPs) obj;
		// The size attribute is written for readers of the XML only. unmarshal never reads it, and
		// the entry count comes from the loop.
		ctx.startTagAttributes(index, name).attribute(index, ATTRIBUT_TAILLE, infos.size()).closeStartContent();
		for (Map.Entry<String, String> entree : infos.entrySet()) {
			// The marshaller works with the namespace index, the unmarshaller with the URI. Both
			// must designate the same namespace.
			ctx.startTagAttributes(index, ELEMENT_ENTREE).attribute(index, ATTRIBUT_CLE, entree.getKey());
			// A null value is written as an empty entry element.
			if (entree.getValue() == null) {
				ctx.closeStartEmpty();
			} else {
				ctx.closeStartContent().content(entree.getValue()).endTag(index, ELEMENT_ENTREE);
			}
		}
		ctx.endTag(index, name);
	}

	/** {@inheritDoc} */
	@Override
	public boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(uri, name);
	}

	/** {@inheritDoc} */
	@Override
	public Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext) ictx;
		// Failing fast here reports the expected element name instead of a later, less precise
		// parse error.
		if (!ctx.isAt(uri, name)) {
			ctx.throwStartTagNameError(uri, name);
		}
		// A supplied object is filled rather than replaced.
		AolInfosPs infos = obj == null ? new AolInfosPs() : (AolInfosPs) obj;
		ctx.parsePastStartTag(uri, name);
		// The loop stops at the first element that is not an entry. Any other content then makes
		// parsePastEndTag fail.
		while (ctx.isAt(uri, ELEMENT_ENTREE)) {
			// An entry without a key attribute makes this call throw.
			String cle = ctx.attributeText(uri, ATTRIBUT_CLE);
			String valeur = ctx.parseElementText(uri, ELEMENT_ENTREE, null);
			infos.put(cle, valeur);
		}
		ctx.parsePastEndTag(uri, name);
		return infos;
	}
}
