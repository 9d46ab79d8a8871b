/*
 * Maps each row of the table_regles table to one object keyed by the string code_spec, holding a
 * label string and a long run of nullable Boolean flag columns. Because @Id sits on a field, the
 * persistence provider reads and writes the fields directly and does not go through the getters
 * and setters. Those accessor pairs exist for the rest of the program to read or change a loaded
 * row, and they neither validate nor transform anything. Most flags take their column name
 * straight from the field name. Only the fields whose column contains an underscore carry an
 * explicit @Column, because the Java identifier drops it.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The persistent class for the table_regles database table.
 * 
 */
@Entity
@Table(name="table_regles")
public class TableRegle implements Serializable {
	/**
	 * Keeping this fixed at 1L lets serialized instances still deserialize after flag fields are
	 * added or removed; a field missing from the stream comes back null, and a stream field no
	 * longer declared is ignored.
	 */
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name="code_spec")
	private String codeSpec;

	/**
	 * Every flag uses the Boolean wrapper, so a NULL column loads as null rather than false. Code
	 * that unboxes a getter result, as in if (row.getB1()), throws NullPointerException on such a
	 * row. Boolean.TRUE.equals(row.getB1()) treats null as false instead.
	 */
	private Boolean b1;

	private Boolean b10;

	private Boolean b11;

	private Boolean b12;

	private Boolean b13;

	private Boolean b1bis;

	private Boolean b2;

	private Boolean b3;

	private Boolean b4;

	private Boolean b5;

	private Boolean b6;

	private Boolean b6bis;

	private Boolean b7;

	private Boolean b8;

	private Boolean b9;

	private Boolean f1;

	private Boolean f2;

	private Boolean f3;

	private Boolean f4;

	/**
	 * The only non-key text column. With no length given, schema generation would fall back to the
	 * JPA default of 255 characters, while reading an existing table is not limited by it.
	 */
	@Column(name="libelle_spec")
	private String libelleSpec;

	private Boolean p0;

	private Boolean p0bis;

	private Boolean p1;

	private Boolean p1bis;

	private Boolean p2;

	private Boolean p5;

	private Boolean p6;

	private Boolean p7;

	private Boolean r1;

	private Boolean r10;

	private Boolean r11bis;

	private Boolean r12;

	private Boolean r14;

	private Boolean r15;

	private Boolean r16;

	private Boolean r17;

	private Boolean r17bis;

	private Boolean r17ter;

	private Boolean r18;

	private Boolean r19;

	private Boolean r2;

	private Boolean r20;

	private Boolean r21;

	private Boolean r22;

	private Boolean r23;

	/**
	 * The explicit name is needed because the default mapping would look for a column named r250.
	 * The underscore in r25_0 has no place in the field name, and the same holds for the four r25_
	 * fields below.
	 */
	@Column(name="r25_0")
	private Boolean r250;

	@Column(name="r25_1")
	private Boolean r251;

	@Column(name="r25_2")
	private Boolean r252;

	/**
	 * The r25_ suffixes mapped here are 0, 1, 2, 4 and 6, so each field name is r25 followed by
	 * its suffix without the underscore.
	 */
	@Column(name="r25_4")
	private Boolean r254;

	@Column(name="r25_6")
	private Boolean r256;

	private Boolean r26;

	private Boolean r27;

	private Boolean r28;

	private Boolean r29;

	private Boolean r2bis;

	private Boolean r3;

	private Boolean r30;

	private Boolean r31;

	private Boolean r32;

	private Boolean r33;

	private Boolean r33bis;

	private Boolean r35;

	private Boolean r36;

	private Boolean r37;

	private Boolean r37bis;

	private Boolean r37quater;

	private Boolean r37ter;

	private Boolean r38;

	private Boolean r39;

	private Boolean r4;

	private Boolean r40;

	private Boolean r5;

	private Boolean r6;

	private Boolean r6bis;

	private Boolean r7;

	private Boolean r8;

	private Boolean r8bis;

	private Boolean r8ter;

	private Boolean s1;

	private Boolean s2;

	private Boolean s403;

	private Boolean t1;

	private Boolean t12;

	private Boolean t13;

	private Boolean t1bis;

	private Boolean t1ter;

	private Boolean t2;

	private Boolean t2bis;

	private Boolean t2quater;

	private Boolean t2quint;

	private Boolean t2ter;

	private Boolean t3;

	@Column(name="t3_1")
	private Boolean t31;

	/**
	 * Column t3_1ter keeps its underscore before the digit 1, while the field drops it.
	 */
	@Column(name="t3_1ter")
	private Boolean t31ter;

	private Boolean t4;

	private Boolean t5;

	private Boolean t6;

	private Boolean t7;

	private Boolean t8;

	private Boolean tc8;

	private Boolean tc9;

	@Column(name="top_agrement")
	private Boolean topAgrement;

	@Column(name="top_aux")
	private Boolean topAux;

	@Column(name="top_fr")
	private Boolean topFr;

	@Column(name="top_loi")
	private Boolean topLoi;

	@Column(name="top_nin_fr")
	private Boolean topNinFr;

	@Column(name="top_pharma")
	private Boolean topPharma;

	@Column(name="top_presc")
	private Boolean topPresc;

	@Column(name="top_scor_cdrom")
	private Boolean topScorCdrom;

	/**
	 * JPA instantiates rows through this no-argument constructor before filling the fields. A new
	 * instance built here has every field null, including the key, so codeSpec must be set before
	 * persist. The class defines no equals or hashCode, so two instances compare equal only when
	 * they are the same object.
	 */
	public TableRegle() {
	}

	/**
	 * Returns the primary key; it is null only on an instance created here and not yet given a
	 * key.
	 */
	public String getCodeSpec() {
		return this.codeSpec;
	}

	/**
	 * JPA does not allow changing the identifier of a managed entity. To move a row to another
	 * code, create a new instance with the new key and remove the old one, rather than calling
	 * this on a loaded row.
	 */
	public void setCodeSpec(String codeSpec) {
		this.codeSpec = codeSpec;
	}

	/**
	 * Like every flag getter, returns the stored wrapper as is, including null for a NULL column.
	 */
	public Boolean getB1() {
		return this.b1;
	}

	/**
	 * Like every flag setter, stores the value without checks. On a managed instance the change,
	 * null included, is written to the column when the persistence context flushes, with no
	 * explicit save call.
	 */
	public void setB1(Boolean b1) {
		this.b1 = b1;
	}

	public Boolean getB10() {
		return this.b10;
	}

	public void setB10(Boolean b10) {
		this.b10 = b10;
	}

	public Boolean getB11() {
		return this.b11;
	}

	public void setB11(Boolean b11) {
		this.b11 = b11;
	}

	public Boolean getB12() {
		return this.b12;
	}

	public void setB12(Boolean b12) {
		this.b12 = b12;
	}

	public Boolean getB13() {
		return this.b13;
	}

	public void setB13(Boolean b13) {
		this.b13 = b13;
	}

	public Boolean getB1bis() {
		return this.b1bis;
	}

	public void setB1bis(Boolean b1bis) {
		this.b1bis = b1bis;
	}

	public Boolean getB2() {
		return this.b2;
	}

	public void setB2(Boolean b2) {
		this.b2 = b2;
	}

	public Boolean getB3() {
		return this.b3;
	}

	public void setB3(Boolean b3) {
		this.b3 = b3;
	}

	public Boolean getB4() {
		return this.b4;
	}

	public void setB4(Boolean b4) {
		this.b4 = b4;
	}

	public Boolean getB5() {
		return this.b5;
	}

	public void setB5(Boolean b5) {
		this.b5 = b5;
	}

	public Boolean getB6() {
		return this.b6;
	}

	public void setB6(Boolean b6) {
		this.b6 = b6;
	}

	public Boolean getB6bis() {
		return this.b6bis;
	}

	public void setB6bis(Boolean b6bis) {
		this.b6bis = b6bis;
	}

	public Boolean getB7() {
		return this.b7;
	}

	public void setB7(Boolean b7) {
		this.b7 = b7;
	}

	public Boolean getB8() {
		return this.b8;
	}

	public void setB8(Boolean b8) {
		this.b8 = b8;
	}

	public Boolean getB9() {
		return this.b9;
	}

	public void setB9(Boolean b9) {
		this.b9 = b9;
	}

	public Boolean getF1() {
		return this.f1;
	}

	public void setF1(Boolean f1) {
		this.f1 = f1;
	}

	public Boolean getF2() {
		return this.f2;
	}

	public void setF2(Boolean f2) {
		this.f2 = f2;
	}

	public Boolean getF3() {
		return this.f3;
	}

	public void setF3(Boolean f3) {
		this.f3 = f3;
	}

	public Boolean getF4() {
		return this.f4;
	}

	public void setF4(Boolean f4) {
		this.f4 = f4;
	}

	/**
	 * May be null if the column allows it, since nothing here enforces a value.
	 */
	public String getLibelleSpec() {
		return this.libelleSpec;
	}

	/**
	 * Stores the label as given; any length limit is enforced only by the database column.
	 */
	public void setLibelleSpec(String libelleSpec) {
		this.libelleSpec = libelleSpec;
	}

	public Boolean getP0() {
		return this.p0;
	}

	public void setP0(Boolean p0) {
		this.p0 = p0;
	}

	public Boolean getP0bis() {
		return this.p0bis;
	}

	public void setP0bis(Boolean p0bis) {
		this.p0bis = p0bis;
	}

	public Boolean getP1() {
		return this.p1;
	}

	public void setP1(Boolean p1) {
		this.p1 = p1;
	}

	public Boolean getP1bis() {
		return this.p1bis;
	}

	public void setP1bis(Boolean p1bis) {
		this.p1bis = p1bis;
	}

	public Boolean getP2() {
		return this.p2;
	}

	public void setP2(Boolean p2) {
		this.p2 = p2;
	}

	public Boolean getP5() {
		return this.p5;
	}

	public void setP5(Boolean p5) {
		this.p5 = p5;
	}

	public Boolean getP6() {
		return this.p6;
	}

	public void setP6(Boolean p6) {
		this.p6 = p6;
	}

	public Boolean getP7() {
		return this.p7;
	}

	public void setP7(Boolean p7) {
		this.p7 = p7;
	}

	public Boolean getR1() {
		return this.r1;
	}

	public void setR1(Boolean r1) {
		this.r1 = r1;
	}

	public Boolean getR10() {
		return this.r10;
	}

	public void setR10(Boolean r10) {
		this.r10 = r10;
	}

	public Boolean getR11bis() {
		return this.r11bis;
	}

	public void setR11bis(Boolean r11bis) {
		this.r11bis = r11bis;
	}

	public Boolean getR12() {
		return this.r12;
	}

	public void setR12(Boolean r12) {
		this.r12 = r12;
	}

	public Boolean getR14() {
		return this.r14;
	}

	public void setR14(Boolean r14) {
		this.r14 = r14;
	}

	public Boolean getR15() {
		return this.r15;
	}

	public void setR15(Boolean r15) {
		this.r15 = r15;
	}

	public Boolean getR16() {
		return this.r16;
	}

	public void setR16(Boolean r16) {
		this.r16 = r16;
	}

	public Boolean getR17() {
		return this.r17;
	}

	public void setR17(Boolean r17) {
		this.r17 = r17;
	}

	public Boolean getR17bis() {
		return this.r17bis;
	}

	public void setR17bis(Boolean r17bis) {
		this.r17bis = r17bis;
	}

	public Boolean getR17ter() {
		return this.r17ter;
	}

	public void setR17ter(Boolean r17ter) {
		this.r17ter = r17ter;
	}

	public Boolean getR18() {
		return this.r18;
	}

	public void setR18(Boolean r18) {
		this.r18 = r18;
	}

	public Boolean getR19() {
		return this.r19;
	}

	public void setR19(Boolean r19) {
		this.r19 = r19;
	}

	public Boolean getR2() {
		return this.r2;
	}

	public void setR2(Boolean r2) {
		this.r2 = r2;
	}

	public Boolean getR20() {
		return this.r20;
	}

	public void setR20(Boolean r20) {
		this.r20 = r20;
	}

	public Boolean getR21() {
		return this.r21;
	}

	public void setR21(Boolean r21) {
		this.r21 = r21;
	}

	public Boolean getR22() {
		return this.r22;
	}

	public void setR22(Boolean r22) {
		this.r22 = r22;
	}

	public Boolean getR23() {
		return this.r23;
	}

	public void setR23(Boolean r23) {
		this.r23 = r23;
	}

	/**
	 * Reads the value loaded from column r25_0.
	 */
	public Boolean getR250() {
		return this.r250;
	}

	/**
	 * Writes through to column r25_0 on flush when the instance is managed.
	 */
	public void setR250(Boolean r250) {
		this.r250 = r250;
	}

	public Boolean getR251() {
		return this.r251;
	}

	public void setR251(Boolean r251) {
		this.r251 = r251;
	}

	public Boolean getR252() {
		return this.r252;
	}

	public void setR252(Boolean r252) {
		this.r252 = r252;
	}

	public Boolean getR254() {
		return this.r254;
	}

	public void setR254(Boolean r254) {
		this.r254 = r254;
	}

	public Boolean getR256() {
		return this.r256;
	}

	public void setR256(Boolean r256) {
		this.r256 = r256;
	}

	public Boolean getR26() {
		return this.r26;
	}

	public void setR26(Boolean r26) {
		this.r26 = r26;
	}

	public Boolean getR27() {
		return this.r27;
	}

	public void setR27(Boolean r27) {
		this.r27 = r27;
	}

	public Boolean getR28() {
		return this.r28;
	}

	public void setR28(Boolean r28) {
		this.r28 = r28;
	}

	public Boolean getR29() {
		return this.r29;
	}

	public void setR29(Boolean r29) {
		this.r29 = r29;
	}

	public Boolean getR2bis() {
		return this.r2bis;
	}

	public void setR2bis(Boolean r2bis) {
		this.r2bis = r2bis;
	}

	public Boolean getR3() {
		return this.r3;
	}

	public void setR3(Boolean r3) {
		this.r3 = r3;
	}

	public Boolean getR30() {
		return this.r30;
	}

	public void setR30(Boolean r30) {
		this.r30 = r30;
	}

	public Boolean getR31() {
		return this.r31;
	}

	public void setR31(Boolean r31) {
		this.r31 = r31;
	}

	public Boolean getR32() {
		return this.r32;
	}

	public void setR32(Boolean r32) {
		this.r32 = r32;
	}

	public Boolean getR33() {
		return this.r33;
	}

	public void setR33(Boolean r33) {
		this.r33 = r33;
	}

	public Boolean getR33bis() {
		return this.r33bis;
	}

	public void setR33bis(Boolean r33bis) {
		this.r33bis = r33bis;
	}

	public Boolean getR35() {
		return this.r35;
	}

	public void setR35(Boolean r35) {
		this.r35 = r35;
	}

	public Boolean getR36() {
		return this.r36;
	}

	public void setR36(Boolean r36) {
		this.r36 = r36;
	}

	public Boolean getR37() {
		return this.r37;
	}

	public void setR37(Boolean r37) {
		this.r37 = r37;
	}

	public Boolean getR37bis() {
		return this.r37bis;
	}

	public void setR37bis(Boolean r37bis) {
		this.r37bis = r37bis;
	}

	public Boolean getR37quater() {
		return this.r37quater;
	}

	public void setR37quater(Boolean r37quater) {
		this.r37quater = r37quater;
	}

	public Boolean getR37ter() {
		return this.r37ter;
	}

	public void setR37ter(Boolean r37ter) {
		this.r37ter = r37ter;
	}

	public Boolean getR38() {
		return this.r38;
	}

	public void setR38(Boolean r38) {
		this.r38 = r38;
	}

	public Boolean getR39() {
		return this.r39;
	}

	public void setR39(Boolean r39) {
		this.r39 = r39;
	}

	public Boolean getR4() {
		return this.r4;
	}

	public void setR4(Boolean r4) {
		this.r4 = r4;
	}

	public Boolean getR40() {
		return this.r40;
	}

	public void setR40(Boolean r40) {
		this.r40 = r40;
	}

	public Boolean getR5() {
		return this.r5;
	}

	public void setR5(Boolean r5) {
		this.r5 = r5;
	}

	public Boolean getR6() {
		return this.r6;
	}

	public void setR6(Boolean r6) {
		this.r6 = r6;
	}

	public Boolean getR6bis() {
		return this.r6bis;
	}

	public void setR6bis(Boolean r6bis) {
		this.r6bis = r6bis;
	}

	public Boolean getR7() {
		return this.r7;
	}

	public void setR7(Boolean r7) {
		this.r7 = r7;
	}

	public Boolean getR8() {
		return this.r8;
	}

	public void setR8(Boolean r8) {
		this.r8 = r8;
	}

	public Boolean getR8bis() {
		return this.r8bis;
	}

	public void setR8bis(Boolean r8bis) {
		this.r8bis = r8bis;
	}

	public Boolean getR8ter() {
		return this.r8ter;
	}

	public void setR8ter(Boolean r8ter) {
		this.r8ter = r8ter;
	}

	public Boolean getS1() {
		return this.s1;
	}

	public void setS1(Boolean s1) {
		this.s1 = s1;
	}

	public Boolean getS2() {
		return this.s2;
	}

	public void setS2(Boolean s2) {
		this.s2 = s2;
	}

	public Boolean getS403() {
		return this.s403;
	}

	public void setS403(Boolean s403) {
		this.s403 = s403;
	}

	public Boolean getT1() {
		return this.t1;
	}

	public void setT1(Boolean t1) {
		this.t1 = t1;
	}

	public Boolean getT12() {
		return this.t12;
	}

	public void setT12(Boolean t12) {
		this.t12 = t12;
	}

	public Boolean getT13() {
		return this.t13;
	}

	public void setT13(Boolean t13) {
		this.t13 = t13;
	}

	public Boolean getT1bis() {
		return this.t1bis;
	}

	public void setT1bis(Boolean t1bis) {
		this.t1bis = t1bis;
	}

	public Boolean getT1ter() {
		return this.t1ter;
	}

	public void setT1ter(Boolean t1ter) {
		this.t1ter = t1ter;
	}

	public Boolean getT2() {
		return this.t2;
	}

	public void setT2(Boolean t2) {
		this.t2 = t2;
	}

	public Boolean getT2bis() {
		return this.t2bis;
	}

	public void setT2bis(Boolean t2bis) {
		this.t2bis = t2bis;
	}

	public Boolean getT2quater() {
		return this.t2quater;
	}

	public void setT2quater(Boolean t2quater) {
		this.t2quater = t2quater;
	}

	public Boolean getT2quint() {
		return this.t2quint;
	}

	public void setT2quint(Boolean t2quint) {
		this.t2quint = t2quint;
	}

	public Boolean getT2ter() {
		return this.t2ter;
	}

	public void setT2ter(Boolean t2ter) {
		this.t2ter = t2ter;
	}

	public Boolean getT3() {
		return this.t3;
	}

	public void setT3(Boolean t3) {
		this.t3 = t3;
	}

	/**
	 * Reads column t3_1, not t3; getT3 is the accessor for that one.
	 */
	public Boolean getT31() {
		return this.t31;
	}

	public void setT31(Boolean t31) {
		this.t31 = t31;
	}

	/**
	 * Reads column t3_1ter.
	 */
	public Boolean getT31ter() {
		return this.t31ter;
	}

	public void setT31ter(Boolean t31ter) {
		this.t31ter = t31ter;
	}

	public Boolean getT4() {
		return this.t4;
	}

	public void setT4(Boolean t4) {
		this.t4 = t4;
	}

	public Boolean getT5() {
		return this.t5;
	}

	public void setT5(Boolean t5) {
		this.t5 = t5;
	}

	public Boolean getT6() {
		return this.t6;
	}

	public void setT6(Boolean t6) {
		this.t6 = t6;
	}

	public Boolean getT7() {
		return this.t7;
	}

	public void setT7(Boolean t7) {
		this.t7 = t7;
	}

	public Boolean getT8() {
		return this.t8;
	}

	public void setT8(Boolean t8) {
		this.t8 = t8;
	}

	/**
	 * Maps column tc8 by default naming, separate from t8 above.
	 */
	public Boolean getTc8() {
		return this.tc8;
	}

	public void setTc8(Boolean tc8) {
		this.tc8 = tc8;
	}

	public Boolean getTc9() {
		return this.tc9;
	}

	public void setTc9(Boolean tc9) {
		this.tc9 = tc9;
	}

	public Boolean getTopAgrement() {
		return this.topAgrement;
	}

	public void setTopAgrement(Boolean topAgrement) {
		this.topAgrement = topAgrement;
	}

	public Boolean getTopAux() {
		return this.topAux;
	}

	public void setTopAux(Boolean topAux) {
		this.topAux = topAux;
	}

	public Boolean getTopFr() {
		return this.topFr;
	}

	public void setTopFr(Boolean topFr) {
		this.topFr = topFr;
	}

	/**
	 * Reads column top_loi; null when the column is NULL.
	 */
	public Boolean getTopLoi() {
		return this.topLoi;
	}

	public void setTopLoi(Boolean topLoi) {
		this.topLoi = topLoi;
	}

	public Boolean getTopNinFr() {
		return this.topNinFr;
	}

	public void setTopNinFr(Boolean topNinFr) {
		this.topNinFr = topNinFr;
	}

	public Boolean getTopPharma() {
		return this.topPharma;
	}

	public void setTopPharma(Boolean topPharma) {
		this.topPharma = topPharma;
	}

	public Boolean getTopPresc() {
		return this.topPresc;
	}

	public void setTopPresc(Boolean topPresc) {
		this.topPresc = topPresc;
	}

	/**
	 * Reads column top_scor_cdrom.
	 */
	public Boolean getTopScorCdrom() {
		return this.topScorCdrom;
	}

	public void setTopScorCdrom(Boolean topScorCdrom) {
		this.topScorCdrom = topScorCdrom;
	}

}
