/*
 * Supplies shared user-interface resources: fonts, fixed option lists and input masks for Swing
 * formatted fields. Each method builds a new object per call, so a caller may change the returned
 * font, array or formatter without affecting others. The mask methods turn a ParseException into a
 * logged StandardException, which must be unchecked since they declare no checked exception.
 */
package gui;

import java.awt.Font;
import java.text.ParseException;

import javax.swing.text.MaskFormatter;

import standard.StandardException;
import standard.StandardLogger;

public class Constantes {

 /**
  * All fonts use the logical Dialog family; this one is plain 10 point, getFontePadrao2 is plain
  * 9, and the bold variants are 10 and 14 point.
  */
 public static Font getFontePadrao() {
 return new Font("Dialog", Font.PLAIN, 10);
 }
 
 public static Font getFontePadrao2() {
 return new Font("Dialog", Font.PLAIN, 9);
 }
 
 public static Font getFonteNegrito() {
 return new Font("Dialog", Font.BOLD, 10);
 }
 
 public static Font getFonteNegrito14() {
 return new Font("Dialog", Font.BOLD, 14);
 }
 
 /**
  * Callers that select by index depend on this order: index 0 is AC, 3 is AM and 24 is SP, 27
  * entries in all.
  */
 public static String[] getEstados() {
 String[] s = new String[27];
 s[0] = "AC";
 s[1] = "AL";
 s[2] = "AP";
 s[3] = "AM";
 s[4] = "BA";
 s[5] = "CE";
 s[6] = "DF";
 s[7] = "ES";
 s[8] = "GO";
 s[9] = "MA";
 s[10] = "MT";
 s[11] = "MS";
 s[12] = "MG";
 s[13] = "PA";
 s[14] = "PB";
 s[15] = "PR";
 s[16] = "PE";
 s[17] = "PI";
 s[18] = "RJ";
 s[19] = "RN";
 s[20] = "RS";
 s[21] = "RO";
 s[22] = "RR";
 s[23] = "SC";
 s[24] = "SP";
 s[25] = "SE";
 s[26] = "TO";
 
 return s;
 }
 
 public static String[] getClassificacao() {
 String[] c = new String[2];
 c[0] = "CLIENTE";
 c[1] = "FORNECEDOR";
 
 return c;
 }
 
 public static  String[] getModelo(){
     String[] m = new String[6];
     m[0] = "DG-n 5 Dígitos";
     m[1] = "DG-n 6 Dígitos";
     m[2] = "Digi-Tron Isis";
     m[3] = "DG-n 6 Dígitos P T5";
     return m;
 }
 
 /**
  * Baud rates as strings, fastest first; a caller needing a number must parse them, e.g. index 1
  * gives 9600.
  */
 public static String[] getVelocidade(){
     String[] v = new String[5];
     v[0] = "19200";
     v[1] = "9600";
     v[2] = "4800";
     v[3] = "2400";
     v[4] = "1200";
     return v;
 }
 
 /**
  * Index i holds COM followed by i + 1, so index 14 is COM15.
  */
 public static String[] getPortasCom(){
     String[] p = new String[15];
     p[0] = "COM1";
     p[1] = "COM2";
     p[2] = "COM3";
     p[3] = "COM4";
     p[4] = "COM5";
     p[5] = "COM6";
     p[6] = "COM7";
     p[7] = "COM8";
     p[8] = "COM9";
     p[9] = "COM10";
     p[10] = "COM11";
     p[11] = "COM12";
     p[12] = "COM13";
     p[13] = "COM14";
     p[14] = "COM15";
     return p;
 }

 /**
  * Accepts any MaskFormatter pattern; a malformed one is logged and rethrown as StandardException
  * rather than returning null.
  */
 public static MaskFormatter getMascara(String mascara) {
 try {
 return new MaskFormatter(mascara);
 } catch (ParseException e) {
 StandardLogger.getInstance().getLogger().error("Erro ao criar uma máscara", e);
 throw new StandardException("Erro ao criar uma máscara", e);
 }
 }
 
 public static MaskFormatter getMascaraCep() {
 try {
 // Eight digits fill this mask, e.g. 12345678 displays as 12.345-678; the valid-character list
 // keeps input to digits.
 MaskFormatter m = new MaskFormatter("##.###-###");
 m.setValidCharacters("0123456789");
 
 return m;
 } catch (ParseException e) {
 StandardLogger.getInstance().getLogger().error("Erro ao criar uma máscara de CEP", e);
 throw new StandardException("Erro ao criar uma máscara de CEP", e);
 }
 }
 
 public static MaskFormatter getMascaraCpf() {
 try {
 // Eleven digits, e.g. 12345678901 displays as 123.456.789-01.
 MaskFormatter m = new MaskFormatter("###.###.###-##");
 m.setValidCharacters("0123456789");
 
 return m;
 } catch (ParseException e) {
 StandardLogger.getInstance().getLogger().error("Erro ao criar uma máscara de CEP", e);
 throw new StandardException("Erro ao criar uma máscara de CEP", e);
 }
 }
 
 public static MaskFormatter getMascaraCnpj() {
 try {
 // Fourteen digits, e.g. 12345678000195 displays as 12.345.678/0001-95.
 MaskFormatter m = new MaskFormatter("##.###.###/####-##");
 m.setValidCharacters("0123456789");
 
 return m;
 } catch (ParseException e) {
 StandardLogger.getInstance().getLogger().error("Erro ao criar uma máscara de CEP", e);
 throw new StandardException("Erro ao criar uma máscara de CEP", e);
 }
 }
 
 public static MaskFormatter getMascaraRg() {
 try {
 // Eleven A positions accept letters or digits with no separators; the space placeholder displays
 // unfilled positions as blanks.
 MaskFormatter m = new MaskFormatter("AAAAAAAAAAA");
 m.setPlaceholderCharacter(' ');
 
 return m;
 } catch (ParseException e) {
 StandardLogger.getInstance().getLogger().error("Erro ao criar uma máscara de RG", e);
 throw new StandardException("Erro ao criar uma máscara de RG", e);
 }
 }
 
 public static MaskFormatter getMascaraTelefone() {
 try {
 // Ten digits, e.g. 1123456789 displays as (11) 2345-6789; there is no slot for an eleventh digit.
 MaskFormatter m = new MaskFormatter("(##) ####-####");
 m.setValidCharacters("0123456789");
 
 return m;
 } catch (ParseException e) {
 StandardLogger.getInstance().getLogger().error("Erro ao criar uma máscara de CEP", e);
 throw new StandardException("Erro ao criar uma máscara de CEP", e);
 }
 }
}
